package telravia.boro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.calronex.controls.Carousel;
import com.calronex.controls.CarouselAdapter;
import com.calronex.controls.CarouselItemClickListener;
import com.calronex.controls.CarouselItemSelectedListener;
import com.facebook.messenger.base.AppBase;
import com.facebook.messenger.base.InboxAdapter;
import com.facebook.messenger.base.InboxThread;
import com.facebook.messenger.base.MessengerClient;

import java.util.ArrayList;

public class ActivityInbox extends Activity {
    Carousel carousel;
    ArrayList messages;
    MessengerClient htmlUtil;
    CustomProgress progress;
    final Handler mHandler = new Handler();
    final Runnable mUpdateGetMessages = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing() && progress != null) {
                progress.dismiss();

                if (messages==null)
                    Toast.makeText(ActivityInbox.this, "Error occured! Try to Refresh.", Toast.LENGTH_LONG).show();
                else{
                    // view type 2 is the carousel, otherwise the list
                    if (AppBase.getViewType()==2){
                        findViewById(R.id.layoutCarBottom).setVisibility(View.VISIBLE);
                        carousel.setItems(messages, 0, 500);
                    }else
                        adapterMessages.notifyDataSetChanged();
                }

            }
        }
    };
    InboxAdapter adapterMessages;




    private void changeView(){
        if (AppBase.getViewType()==2){
            AppBase.setViewType(1);
            initListView();
        }else{
            AppBase.setViewType(2);
            initCarouselView();
        }
        getMessages();
    }

    private void getMessages(){
        progress.show();
        Thread thread = new Thread() {
            public void run() {
                if (htmlUtil==null)
                    htmlUtil = new MessengerClient(ActivityInbox.this);

                messages.clear();
                ArrayList mes = htmlUtil.fetchThreads();
                if (mes != null)
                    messages.addAll(mes);

                mHandler.post(mUpdateGetMessages);
            }
        };
        thread.start();
    }

    private void initCarouselView(){
        setContentView(R.layout.a_carousel_2);

        carousel = (Carousel) findViewById(R.id.carousel);
        carousel.setOnItemClickListener(new CarouselItemClickListener() {
            @Override
            public void onItemClick(CarouselAdapter parent, View view,int position, long id) {
                if (messages !=null && position<messages.size()) {
                    InboxThread thread = (InboxThread) messages.get(position);
                    Intent myIntent = new Intent(ActivityInbox.this, ActivitySingleThread.class);
                    myIntent.putExtra("mess_link", thread.getUrl());
                    myIntent.putExtra("name", thread.getTitle());
                    startActivity(myIntent);

                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                }
            }
        });
        carousel.setOnItemSelectedListener(new CarouselItemSelectedListener() {
            @Override
            public void onItemSelected(CarouselAdapter parent, View view,int position, long id) {
                if (messages !=null && position<messages.size()) {
                    InboxThread thread = (InboxThread) messages.get(position);
                    TextView txtSender = (TextView)findViewById(R.id.textSender);
                    TextView txtSnippet = (TextView)findViewById(R.id.textSnippet);
                    TextView txtDate = (TextView)findViewById(R.id.textDate);
                    txtSender.setText(thread.getTitle());
                    txtSnippet.setText(thread.getSnippet());
                    txtDate.setText(thread.getTime());
                    findViewById(R.id.layoutCarBottom).setTag(thread);
                }
            }
            @Override
            public void onNothingSelected(CarouselAdapter parent) {
            }
        });
    }

    private void initListView(){
        setContentView(R.layout.a_listview);
        ListView listview = (ListView) findViewById(R.id.listview);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View root, int i, long id) {
                Intent myIntent = new Intent(ActivityInbox.this, ActivitySingleThread.class);
                myIntent.putExtra("mess_link", root.getTag(R.id.mess_link).toString());
                myIntent.putExtra("name", root.getTag(R.id.textSender).toString());
                startActivity(myIntent);

                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });
        listview.setAdapter(adapterMessages);
    }

    private void logout(boolean logout) {
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

        if (logout) {
            AppBase.setMSess("");
            CookieManager.getInstance().removeAllCookie();

            Intent in = new Intent(ActivityInbox.this, ActivityLogin.class);
            startActivity(in);
        }
        finish();
    }

    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    public void onClickMessage(View v) {
        Object obj = v.getTag();
        if (obj!=null && obj instanceof InboxThread){
            final InboxThread thread = (InboxThread)obj;
            Intent myIntent = new Intent(this, ActivitySingleThread.class);
            myIntent.putExtra("mess_link", thread.getUrl());
            myIntent.putExtra("name", thread.getTitle());
            startActivity(myIntent);

            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        }
    }

    public void onClickRefresh(View v) {
        ImageView imgVRefresh = (ImageView)findViewById(R.id.imgvRefresh);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.rotate_refresh);
        imgVRefresh.startAnimation(anim);

        if (messages!=null)
            messages.clear();
        getMessages();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);

        messages = new ArrayList();
        adapterMessages = new InboxAdapter(this, messages);

        if (AppBase.getViewType()==2)
            initCarouselView();
        else
            initListView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)  {
        getMenuInflater().inflate(R.menu.m_inbox_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean reVal = true;
        switch (item.getItemId()) {
            case R.id.menu_out:
                logout(true);
                break;
            case R.id.menu_swap:
                changeView();
                break;
            default:
                reVal = false;
        }
        return reVal;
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
    public void onResume () {
        super.onResume();

        progress = new CustomProgress(this,1300,Color.WHITE);
        getMessages();
    }

}
