package telravia.boro;

import android.app.ListActivity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.messenger.base.AppBase;
import com.facebook.messenger.base.MessengerClient;

import java.util.ArrayList;

public class ActivitySingleThread  extends ListActivity {
    private String name;
    String messLink;
    AdapterSingleMessage adapter;
    ArrayList messages;
    MessengerClient htmlUtil;
    Boolean actPaused;
    Boolean replySent;
    int olderPage;
    CustomProgress progress;
    final Handler mHandler = new Handler();
    final Runnable mUpdateGetMessages = new Runnable() {
        public void run() {
            if (!isFinishing() && progress != null) {
                progress.dismiss();
                ((LinearLayout) findViewById(R.id.laybot)).setVisibility(View.VISIBLE);
                if (messages==null)
                    Toast.makeText(ActivitySingleThread.this, getString(R.string.toast_error_2), Toast.LENGTH_SHORT).show();
                else{
                    adapter = new AdapterSingleMessage(ActivitySingleThread.this, messages);
                    if (!adapter.isEmpty())
                        setListAdapter(adapter);
                }
            }
        }
    };

    final Runnable mUpdateFromReply = new Runnable() {
        public void run() {
            if (!isFinishing() && !actPaused ) {
                EditText editMess = ((EditText) findViewById(R.id.editTextMessage));
                editMess.setEnabled(true);
                if (replySent)
                    editMess.setText("");
                else
                    Toast.makeText(ActivitySingleThread.this, "Message not sent!", Toast.LENGTH_SHORT).show();
                ProgressBar progressBar = (ProgressBar)findViewById(R.id.progressBar);
                progressBar.setVisibility(View.GONE);
                Button btn = ((Button) findViewById(R.id.btnReply));
                btn.setEnabled(true);
                getMessages();
            }
        }
    };

    final Runnable mUpdateGetOldMessages = new Runnable() {
        public void run() {
            if (!isFinishing() && progress != null) {
                progress.dismiss();
                ((LinearLayout) findViewById(R.id.laybot)).setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        }
    };

    final void getMessages(){
        progress.show();
        ((LinearLayout) findViewById(R.id.laybot)).setVisibility(View.GONE);

        Thread thread = new Thread() {
            public void run() {
                if (htmlUtil==null)
                    htmlUtil = new MessengerClient(ActivitySingleThread.this);
                messages = htmlUtil.fetchMessages(messLink);

                mHandler.post(mUpdateGetMessages);
            }
        };
        thread.start();
    }

    public void onClickBack(View v) {
        finish();
    }

    public void onClickOldMessages(View v) {
        progress.show();
        ((LinearLayout) findViewById(R.id.laybot)).setVisibility(View.GONE);

        Thread thread = new Thread() {
            public void run() {
                if (messages == null)
                    messages = new ArrayList();
                messages.addAll(0, htmlUtil.fetchMessages(messLink + "&see_older=" + olderPage++));
                mHandler.post(mUpdateGetOldMessages);
            }
        };
        thread.start();
    }

    public void onClickReply(View v) {
        final EditText editMess = ((EditText) findViewById(R.id.editTextMessage));
        final String body = editMess.getText().toString();
        if (body.length() < 1)
            Toast.makeText(this, "Can't send empty message!", Toast.LENGTH_SHORT).show();
        else {
            ProgressBar progressBar = (ProgressBar)findViewById(R.id.progressBar);
            progressBar.setVisibility(View.VISIBLE);
            Button btn = ((Button) findViewById(R.id.btnReply));
            btn.setEnabled(false);

            InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editMess.getWindowToken(), 0);
            editMess.setEnabled(false);

            Thread thread = new Thread() {
                public void run() {
                    replySent = htmlUtil.sendMessage(body);
                    mHandler.post(mUpdateFromReply);
                }
            };
            thread.start();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_single_chat);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            messLink = extras.getString("mess_link");
            messLink = messLink.replace("&_rdr","");
            name = extras.getString("name");
            AppBase.setTagName(name);

            TextView txtView = (TextView) findViewById(R.id.textTop);
            txtView.setText(name);
        }
    }

    @Override
    protected void onPause() {
        actPaused = true;
        if (progress != null){
            progress.dismiss();
            progress = null;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        progress = new CustomProgress(this,1300,Color.WHITE);
        actPaused = false;
        olderPage = 0;
        getMessages();
        super.onResume();
    }
}
