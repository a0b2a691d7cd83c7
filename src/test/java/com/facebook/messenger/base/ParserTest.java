package com.facebook.messenger.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.URLSpan;

import org.apache.http.cookie.Cookie;
import org.apache.http.cookie.CookieOrigin;
import org.apache.http.message.BasicHeader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The rules that the inbox, the thread screen and the login rest on. */
@RunWith(RobolectricTestRunner.class)
public class ParserTest {
	private final MessengerParser parser = new MessengerParser(RuntimeEnvironment.getApplication());

	private static String thread(String tid, String name) {
		return "<a href=\"/messages/read/?tid=" + tid + "&amp;refid=11\"><img class=\"img profpic\""
				+ " src=\"http://pics/" + tid + ".jpg\" /><div class=\"title mfsl fcb\">" + name
				+ "</div><div class=\"snippet\">Hi " + name + "</div><div class=\"timestamp\">Mon"
				+ "</div></a>";
	}

	@Test
	public void parseThreadsKeepsOneThreadPerReadUrlInOrder() {
		AppBase.setMSess("S1");
		List threads = parser.parseThreads("<div>" + thread("t.7", "bob") + thread("9", "carol")
				+ thread("t.7", "bob") + "</div>");
		assertEquals(2, threads.size());
		InboxThread bob = (InboxThread) threads.get(0);
		assertEquals("https://touch.facebook.com/messages/read/?tid=t.7&refid=11&m_sess=S1",
				bob.getUrl());
		assertEquals("bob", bob.getTitle());
		assertEquals("Hi bob", bob.getSnippet());
		assertEquals("Mon", bob.getTime());
		assertEquals("http://pics/t.7.jpg", bob.getImageUrl());
		assertEquals("carol", ((InboxThread) threads.get(1)).getTitle());

		assertTrue(parser.parseThreads("<div>no threads</div>").isEmpty());
		assertEquals(1, parser.parseThreads(thread("9", "carol")
				+ thread("t.7", "bob").replace("timestamp", "")).size());
	}

	@Test
	public void parseMessagesSavesTheFormAndMarksTheOtherPersonsMessages() {
		AppBase.setTagName("bob");
		List messages = parser.parseMessages("<input type=\"hidden\" name=\"tids\" value=\"cid.c.1:2\" />"
				+ "<input name=\"fb_dtsg\" value=\"TOKEN\" /><input id=\"m_user_DEPRECATED\" value=\"42\" />"
				+ "<form id=\"messages_read_view_form\">"
				+ "<strong class=\"actor\">bob</strong><div class=\"msg\"><span class=\"message-text\">"
				+ "See <a href=\"http://x.org/\">this</a></span><abbr class=\"timestamp\">10:00</abbr></div>"
				+ "<strong class=\"actor\">alice</strong><div class=\"msg\"><span class=\"message-text\">"
				+ "Fine</span><abbr class=\"timestamp\">10:05</abbr></div>"
				+ "<div class=\"msg\"><img src=\"p.jpg\" /><abbr class=\"timestamp\">10:06</abbr></div></form>");
		assertEquals("cid.c.1%3A2", AppBase.getTids());
		assertEquals("42", AppBase.getUserTag());
		assertEquals(2, messages.size());
		Message2 first = (Message2) messages.get(0);
		assertEquals("See this", first.getText().toString());
		assertEquals("http://x.org/", ((Spanned) first.getText())
				.getSpans(0, 8, URLSpan.class)[0].getURL());
		assertEquals("10:00", first.getTime());
		assertTrue(first.isSent());
		Message2 second = (Message2) messages.get(1);
		assertEquals("Fine", second.getText().toString());
		assertEquals("10:05", second.getTime());
		assertFalse(second.isSent());
	}

	@Test
	public void aPageWithoutTheReplyFormSavesEmptySessionValues() {
		parser.parseMessages("<form><input name=\"email\" value=\"alice\" /></form>");
		assertEquals("", AppBase.getTids());
		assertEquals("", AppBase.getFbDtsgNewLogin());
		assertEquals("", AppBase.getUserTag());
		assertTrue(parser.parseMessages("Not found").isEmpty());
	}

	@Test
	public void theCookieSpecKeepsACookieWithAnEmptyExpires() throws Exception {
		List<Cookie> cookies = new CustomCookieSpec(AppBase.getClient()).parse(
				new BasicHeader("Set-Cookie", "c_user=7; expires=; path=/"),
				new CookieOrigin("touch.facebook.com", 443, "/", true));
		assertEquals("7", cookies.get(0).getValue());
		assertNull(cookies.get(0).getExpiryDate());
	}
}
