package telravia.boro;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.facebook.messenger.base.AppBase;

public class ActivityLogin extends Activity {
    MyWebView webView;
    ProgressDialog progress;
    String fb_dtsg = "";
    String rawData;
    Handler mHandler;

    public ActivityLogin() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (msg.what == 1 && progress!=null && !isFinishing()) {
                    progress.dismiss();
                    if (rawData.indexOf("fb_dtsg") != -1) {
                        // take the quoted value that follows the fb_dtsg field
                        int start = rawData.indexOf("value", rawData.indexOf("fb_dtsg"));
                        start = rawData.indexOf("\"", start) + 1;
                        int end = rawData.indexOf("\"", start);
                        fb_dtsg = rawData.substring(start, end);
                        AppBase.setFbDtsgNewLogin(fb_dtsg);

                        Intent in = new Intent(ActivityLogin.this, ActivityInbox.class);
                        startActivity(in);
                        onBackPressed();
                    }
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_login);

        webView = new MyWebView(this);
        LinearLayout layWv = (LinearLayout)findViewById(R.id.laywv);
        layWv.addView(webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setUserAgentString("mozilla/4.0 (mobilephone scp-3200/us/1.0) netfront/3.1 mmp/2.0");
        webSettings.setJavaScriptEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webSettings.setLoadsImagesAutomatically(false);
        webSettings.setBlockNetworkImage(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.addJavascriptInterface(new inbox_script(), "miki");
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (url.contains("m_sess")){
                    String[] qu = url.split("&");
                    for (String lol:qu){
                        if (lol.split("=").length>1){
                            String key = lol.split("=")[0];
                            String val = lol.split("=")[1];
                            if (key.equalsIgnoreCase("m_sess")){
                                AppBase.setMSess(val);
                                break;
                            }
                        }
                    }
                }

                webView.loadUrl("javascript: window.miki.showHTML(document.body.innerHTML)");
                AppBase.loadUrl(CookieManager.getInstance().getCookie("facebook.com"));
                CookieSyncManager.getInstance().sync();
            }
            public void onPageStarted (WebView view, String url, Bitmap favicon) {
                super.onPageStarted (view, url, favicon);
                if (progress!=null && !isFinishing())
                    progress.show();
            }
        });
        webView.setVisibility(View.VISIBLE);
        webView.setFocusable(true);
        webView.requestFocus();
    }

    final class inbox_script {
        @JavascriptInterface
        public void showHTML(String html2) {
            rawData = html2;
            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    protected void onPause() {
        if (progress != null){
            progress.dismiss();
            progress = null;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        progress = new ProgressDialog(this);
        progress.setTitle("Please wait");
        progress.setMessage("Connecting to server...");
        progress.setCancelable(false);

        String url = "https://www.facebook.com/login.php?m=m&refsrc=http://m.facebook.com/&refid=8";
        webView.loadUrl(url);

        super.onResume();
    }
}
