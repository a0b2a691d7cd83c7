package com.facebook.messenger.base;

import android.content.Context;
import android.text.Html;

/**
 * One message of a thread as parseMessages finds it. The text still carries the page's markup.
 */
public class Message2 {
	private String text;
	private String time;
	private boolean sent;

	public Message2(Context context, String author, String text, String time, boolean sent) {
		this.text = text;
		this.time = time;
		this.sent = sent;
	}

	/**
	 * The markup is read as HTML, so the tags go and links stay as spans that can be clicked.
	 */
	public CharSequence getText() {
		return Html.fromHtml(text);
	}

	public String getTime() {
		return time;
	}

	public boolean isSent() {
		return sent;
	}
}
