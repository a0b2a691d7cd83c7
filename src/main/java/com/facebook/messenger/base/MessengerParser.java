/*
 * Scrapes the mobile messages HTML by plain string search. parseThreads turns an inbox page into
 * InboxThread objects carrying title, time, snippet, read URL and image URL. parseMessages saves
 * the reply form's tids, token and user values, then turns each message block into a Message2,
 * marked as sent when its author contains the stored tag name.
 */
package com.facebook.messenger.base;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashSet;

public class MessengerParser {

	private Context context;

	public MessengerParser(Context context) {
		this.context = context;
	}

	/**
	 * Uses whole-string regex matches, so "Sun" becomes "Sunday" while "Sunday" or "Sun," stays
	 * unchanged, and later checks cannot re-match an already expanded name.
	 */
	public static String expandDayName(String sday) {
		if (sday.matches("Sun"))
			sday = "Sunday";
		if (sday.matches("Sat"))
			sday = "Saturday";
		if (sday.matches("Fri"))
			sday = "Friday";
		if (sday.matches("Thu"))
			sday = "Thursday";
		if (sday.matches("Wed"))
			sday = "Wednesday";
		if (sday.matches("Tue"))
			sday = "Tuesday";
		if (sday.matches("Mon"))
			sday = "Monday";
		return sday;
	}

	private static String unescapeAmp(String s) {
		// Removes every "amp;", so "&amp;" becomes "&".
		return s.replaceAll("amp;", "");
	}

	/**
	 * The lazy .*? removes each tag separately, so "<b>hi</b>" becomes "hi" rather than an empty
	 * string.
	 */
	private static String stripTags(String s) {
		return s.replaceAll("\\<.*?\\>", "");
	}

	private static String toAbsoluteUrl(String s) {
		if (!s.contains("touch.facebook"))
			s = (new StringBuilder("https://touch.facebook.com")).append(s)
					.toString();
		return s;
	}

	public ArrayList parseThreads(String s) {
		String imageUrl = "";
		ArrayList threads = new ArrayList();
		ArrayList uniqueThreads = new ArrayList();
		if (s.contains("/messages/read")) {
			// Visits each read link after the first 3 characters; the +3 step moves past the
			// current match so the next search finds the following link.
			for (int start = s.indexOf("/messages/read", 3); start != -1; start = s
					.indexOf("/messages/read", start + 3)) {
				int profpicPos = s.indexOf("img profpic", start);
				int imageStart = s.indexOf("http", profpicPos);
				int imageEnd = s.indexOf(".jpg", imageStart) + 4;
				int linkEnd = s.indexOf("\"", start);
				int timeStart = s.indexOf("timestamp", start);
				// Each field begins after the '>' that closes its marker tag and runs to the next
				// "</div"; a missing marker keeps -1, and the check below then skips the thread.
				timeStart = timeStart == -1 ? -1 : s.indexOf(">", timeStart) + 1;
				int timeEnd = s.indexOf("</div", timeStart);
				int titleStart = s.indexOf("title mfsl fcb", start);
				titleStart = titleStart == -1 ? -1 : s.indexOf(">", titleStart) + 1;
				int titleEnd = s.indexOf("</div", titleStart);
				int snippetStart = s.indexOf("snippet", start);
				snippetStart = snippetStart == -1 ? -1 : s.indexOf(">", snippetStart) + 1;
				int snippetEnd = s.indexOf("</div", snippetStart);
				if (titleStart == -1 || titleEnd == -1 || timeStart == -1 || timeEnd == -1 || snippetStart == -1
						|| snippetEnd == -1 || imageStart == -1 || imageEnd == -1 || linkEnd == -1) {
					continue;
				}
				String title = s.substring(titleStart, titleEnd);
				String time = s.substring(timeStart, timeEnd);
				String snippet = s.substring(snippetStart, snippetEnd);
				String link = stripTags(unescapeAmp(toAbsoluteUrl(s.substring(
						start, linkEnd))));
				String tid = "";
				// Takes the value of the first &-separated key=value pair whose key contains
				// "tid"; tid stays empty when no key does.
				if (link.contains("tid")) {
					String parts[] = link.split("&");
					for (String part : parts) {
						String key = part.split("=")[0];
						String value = part.split("=")[1];
						if (!key.contains("tid"))
							continue;
						tid = value;
						break;
					}
				}

				// The read URL is rebuilt from tid and the stored session rather than taken from
				// the scraped link.
				String readUrl = toAbsoluteUrl((new StringBuilder(
						"/messages/read/?tid=")).append(tid).append("&refid=11")
						.append("&m_sess=").append(AppBase.getMSess())
						.toString());
				if (imageStart < imageEnd)
					imageUrl = s.substring(imageStart, imageEnd);
				threads.add(new InboxThread(context, title, time, snippet, readUrl,
						imageUrl));
			}

			// Keep the first thread with a "refid" link for each distinct URL.
			LinkedHashSet urls = new LinkedHashSet();
			for (Object item : threads)
				urls.add(((InboxThread) item).getUrl());

			for (Object urlItem : urls) {
				String url = (String) urlItem;
				for (Object item : threads) {
					InboxThread thread = (InboxThread) item;
					if (thread.getUrl().equalsIgnoreCase(url)
							&& thread.getUrl().contains("refid")) {
						uniqueThreads.add(thread);
						break;
					}
				}
			}

		}
		return uniqueThreads;
	}

	public ArrayList parseMessages(String s) {
		ArrayList messages = new ArrayList();

		// Each hidden field is located by its name or id marker, then the next value attribute,
		// and read between that attribute's quotes; -1 marks a missing piece.
		int pos = s.indexOf("name=\"tids\"");
		pos = pos == -1 ? -1 : s.indexOf("value", pos);
		int tidsStart = pos == -1 ? -1 : s.indexOf("\"", pos) + 1;
		int tidsEnd = s.indexOf("\"", tidsStart);

		pos = s.indexOf("name=\"fb_dtsg\"");
		pos = pos == -1 ? -1 : s.indexOf("value", pos);
		int dtsgStart = pos == -1 ? -1 : s.indexOf("\"", pos) + 1;
		int dtsgEnd = s.indexOf("\"", dtsgStart);

		int userPos = s.indexOf("id=\"m_user_DEPRECATED\"");
		userPos = userPos == -1 ? -1 : s.indexOf("value", userPos);
		int userStart = userPos == -1 ? -1 : s.indexOf("\"", userPos) + 1;
		int userEnd = s.indexOf("\"", userStart);
		// A field that the page lacks is saved empty.
		String tids = tidsStart == -1 || tidsEnd == -1 ? "" : s.substring(tidsStart, tidsEnd);
		String fbdtsg = dtsgStart == -1 || dtsgEnd == -1 ? "" : s.substring(dtsgStart, dtsgEnd);
		String userTag = userStart == -1 || userEnd == -1 ? "" : s.substring(userStart, userEnd);
		// Only tids is URL-encoded here, so sendMessage can append it to the form as it is; the
		// token and user tag are stored as found.
		try {
			tids = URLEncoder.encode(tids, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		AppBase.saveSession(fbdtsg, tids, userTag);

		if (s.contains("messages_read_view_form")) {

			// Messages are searched only after the read-view form marker; each loop step resumes 3
			// characters past the last "class="msg"" match.
			int formPos = s.indexOf("messages_read_view_form", 3);
			int msgPos = s.indexOf("class=\"msg\"", formPos + 3);
			for (; msgPos != -1; msgPos = s.indexOf("class=\"msg\"", msgPos + 3)) {

				pos = s.indexOf("\"message-text\"", msgPos + 3);
				int textStart = pos == -1 ? -1 : s.indexOf(">", pos) + 1;
				pos = s.indexOf("\"timestamp\"", textStart);
				// The text runs to the last '<' before the quoted timestamp class; if that class
				// is missing, textEnd is -1 and the message is skipped.
				int textEnd = s.lastIndexOf("<", pos);

				pos = s.indexOf("timestamp", textStart);
				int timeStart = pos == -1 ? -1 : s.indexOf(">", pos) + 1;
				int timeEnd = s.indexOf("<", timeStart);

				pos = s.lastIndexOf("actor", msgPos);
				int actorStart = pos == -1 ? -1 : s.indexOf(">", pos) + 1;
				int actorEnd = s.indexOf("<", actorStart);

				if (textStart != -1 && textEnd != -1 && timeStart != -1 && timeEnd != -1
						&& actorEnd != -1 && actorStart != -1) {
					String text = s.substring(textStart, textEnd);
					String time = s.substring(timeStart, timeEnd);
					String actor = s.substring(actorStart, actorEnd);
					// The tag name defaults to "No name" when never set, so in that case the sent
					// flag is true only for authors containing that text.
					boolean sent = actor.contains(AppBase.getTagName());
					Message2 message = new Message2(this.context, "", text, time,
							sent);
					messages.add(message);

				}

			}
		}
		return messages;
	}
}
