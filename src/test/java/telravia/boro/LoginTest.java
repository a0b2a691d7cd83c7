package telravia.boro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.CookieManager;

import com.facebook.messenger.base.AppBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

public class LoginTest extends SiteTest {
    private ActivityLogin finishPage(String url, String page) {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ShadowWebView web = shadowOf(login.webView);
        web.getWebViewClient().onPageFinished(login.webView, url);
        ((ActivityLogin.inbox_script) web.getJavascriptInterface("miki")).showHTML(page);
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    @Test
    public void logInSavesTheSessionAndOpensTheInbox() throws Exception {
        String url = signIn();
        CookieManager.getInstance().setCookie("facebook.com", "c_user=7");
        ActivityLogin login = finishPage(url, html);

        assertEquals(url.substring(url.indexOf("m_sess=") + 7), AppBase.getMSess());
        assertTrue(html.contains("value=\"" + AppBase.getFbDtsgNewLogin() + "\""));
        assertEquals("c_user", AppBase.getClient().getCookieStore().getCookies().get(0).getName());
        assertEquals(ActivityInbox.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aPageWithoutTheTokenKeepsTheLoginOpen() {
        ActivityLogin login = finishPage("https://www.facebook.com/login.php", "<form></form>");
        assertFalse(login.isFinishing());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
