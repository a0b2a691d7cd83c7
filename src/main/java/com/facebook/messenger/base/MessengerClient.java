/*
 * Fetches the mobile messages pages through the shared WebClient, hands the HTML to
 * MessengerParser, and posts replies as a form. Every request URL carries the stored m_sess value.
 * A reply also uses the tids, token and user values saved by the last parseMessages call, so
 * sendMessage answers whichever thread was fetched last.
 */
package com.facebook.messenger.base;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class MessengerClient {
	private MessengerParser parser;

	public MessengerClient(Context context) {
		parser = new MessengerParser(context);
	}

	public ArrayList fetchThreads() {
		String s = AppBase
				.getClient()
				.fetchPage(new StringBuilder(
						"https://touch.facebook.com/messages/?refid=7&m_sess=")
						.append(AppBase.getMSess()).toString());

		// A page shorter than 2 characters counts as a failed load and yields null.
		if (s.length() < 2)
			return null;
		else
			return parser.parseThreads(s);
	}

	public ArrayList fetchMessages(String url) {
		String page;
		if (url.contains("touch.facebook.com"))
			page = AppBase.getClient().fetchPage(url);
		else
			page = AppBase
					.getClient()
					.fetchPage(new StringBuilder("https://touch.facebook.com")
							.append(url).toString());
		// A page under 2 characters counts as a failed load: the saved tids, token and user tag
		// are cleared and null is returned.
		if (page.length() < 2) {
			AppBase.saveSession("", "", "");
			return null;
		} else {
			return parser.parseMessages(page);
		}
	}

	public boolean sendMessage(String body) {
		try {
			// The body is typed text; tids was already URL-encoded by parseMessages.
			body = URLEncoder.encode(body, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String form = (new StringBuilder("body=")).append(body).append("&tids=")
				.append(AppBase.getTids()).append("&fb_dtsg=")
				.append(AppBase.getFbDtsgNewLogin()).append("&__user=")
				.append(AppBase.getUserTag())
				.append("&__ajax__=true&__metablock__=3").toString();
		// Success means only that postData returned a non-null result.
		return AppBase.getClient()
				.postData(new StringBuilder(
						"https://touch.facebook.com/messages/send/?refid=12&m_sess=")
						.append(AppBase.getMSess()).toString(), form,
						true) != null;
	}
}
