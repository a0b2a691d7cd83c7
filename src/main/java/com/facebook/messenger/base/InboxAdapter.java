package com.facebook.messenger.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The inbox list: a row per InboxThread, tagged with the thread's URL and name for the row click.
 */
public class InboxAdapter extends BaseAdapter {
	private ArrayList threads;
	private LayoutInflater inflater;

	public InboxAdapter(Activity activity, ArrayList threads) {
		inflater = activity.getLayoutInflater();
		this.threads = threads;
	}

	public int getCount() {
		return threads.size();
	}

	public Object getItem(int i) {
		return threads.get(i);
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int i, View view, ViewGroup viewgroup) {
		if (view == null)
			view = inflater.inflate(LayoutIds.INBOX_ROW, viewgroup, false);
		InboxThread thread = (InboxThread) threads.get(i);
		((TextView) view.findViewById(ViewIds.NAME)).setText(thread.getTitle());
		((TextView) view.findViewById(ViewIds.TEXT)).setText(thread.getSnippet());
		((TextView) view.findViewById(ViewIds.DATE)).setText(thread.getTime());
		view.setTag(ViewIds.MESS_LINK, thread.getUrl());
		view.setTag(ViewIds.SENDER, thread.getTitle());
		return view;
	}
}
