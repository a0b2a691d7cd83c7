package telravia.boro;

import android.app.Activity;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.messenger.base.Message2;

import java.util.ArrayList;

public class AdapterSingleMessage extends BaseAdapter {
    private ArrayList messages;
    private LayoutInflater inflater;

    public AdapterSingleMessage (Activity act, ArrayList m){
        inflater = act.getLayoutInflater();
        if (m!=null)
            messages = m;
        else
            messages = new ArrayList();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int i) {
        return messages.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public static class ViewHolder {
        public TextView txtText;
        public TextView txtDate;
        public Button btn;
        public LinearLayout layoutMessage;

        public ViewHolder(View v) {
              btn = (Button)v.findViewById(R.id.btnDate);
              txtDate = (TextView)v.findViewById(R.id.rowDate);
              txtText = (TextView)v.findViewById(R.id.rowText);
              layoutMessage = (LinearLayout)v.findViewById(R.id.layMessage);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vw;
        if (convertView == null){
            convertView = inflater.inflate(R.layout.row_single_message, null);
            vw = new ViewHolder(convertView);
            convertView.setTag(vw);
        }else
            vw = (ViewHolder)convertView.getTag();

        if (position==0)
            vw.btn.setVisibility(View.VISIBLE);
        else
            vw.btn.setVisibility(View.GONE);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        if (((Message2)messages.get(position)).isSent()){
            vw.layoutMessage.setBackgroundResource(R.drawable.green_message);
            params.gravity = Gravity.LEFT;
        }else{
            vw.layoutMessage.setBackgroundResource(R.drawable.blue_message_simple);
            params.gravity = Gravity.RIGHT;
        }
        vw.txtText.setLayoutParams(params);

        vw.txtText.setPadding(20, 0, 30, 0);
        vw.txtText.setMovementMethod(LinkMovementMethod.getInstance());
        vw.txtText.setText (((Message2)messages.get(position)).getText());
        vw.txtDate.setText (((Message2)messages.get(position)).getTime());

        return convertView;
    }

}
