package com.facebook.messenger.base;

import android.content.Context;

/**
 * One inbox entry as parseThreads finds it: the other person's name, the time and snippet of the
 * last message, the thread's read URL and the picture's URL.
 */
public class InboxThread {
	private String title;
	private String time;
	private String snippet;
	private String url;
	private String imageUrl;

	public InboxThread(Context context, String title, String time, String snippet, String url,
			String imageUrl) {
		this.title = title;
		this.time = time;
		this.snippet = snippet;
		this.url = url;
		this.imageUrl = imageUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getTime() {
		return time;
	}

	public String getSnippet() {
		return snippet;
	}

	public String getUrl() {
		return url;
	}

	public String getImageUrl() {
		return imageUrl;
	}
}
