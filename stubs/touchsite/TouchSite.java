package touchsite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the touch site (https://touch.facebook.com), which can't be reached from here: an
 * in-process HTTP server on a free loopback port. It holds users, their sessions and threads in
 * memory, filled by its caller, and serves them in the markup that the app reads. Sign-in is a
 * plain stand-in: a user that it holds is signed in by name alone.
 */
public class TouchSite {
	/** Messages on one page of a thread. */
	public static final int PAGE = 3;

	public static class Message {
		public final String actor, text, time;

		Message(String actor, String text, String time) {
			this.actor = actor;
			this.text = text;
			this.time = time;
		}
	}

	static class Session {
		final String user, token = UUID.randomUUID().toString();

		Session(String user) {
			this.user = user;
		}
	}

	private final HttpServer server;
	private final List<String> users = new ArrayList<>();
	private final Map<String, Session> sessions = new HashMap<>();
	/** Threads in the order of their last message, the newest last. */
	private final Map<String, String[]> threads = new LinkedHashMap<>();
	private final Map<String, List<Message>> messages = new HashMap<>();

	public TouchSite() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized void addUser(String name) {
		users.add(name);
	}

	/** Opens a thread between two users and gives its id. */
	public synchronized String addThread(String user, String other) {
		String tid = String.valueOf(threads.size() + 1);
		threads.put(tid, new String[] { user, other });
		messages.put(tid, new ArrayList<>());
		return tid;
	}

	public synchronized void addMessage(String tid, String actor, String text, String time) {
		messages.get(tid).add(new Message(actor, text, time));
		threads.put(tid, threads.remove(tid));
	}

	public synchronized List<Message> messages(String tid) {
		return new ArrayList<>(messages.get(tid));
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		Map<String, String> q = form(ex.getRequestURI().getRawQuery());
		String path = ex.getRequestURI().getPath();
		Session session = sessions.get(q.get("m_sess"));
		if (path.equals("/login.php") && users.contains(q.get("email"))) {
			String sess = UUID.randomUUID().toString();
			sessions.put(sess, new Session(q.get("email")));
			ex.getResponseHeaders().add("Location", url() + "/home.php?refid=7&m_sess=" + sess);
			send(ex, 302, "text/html", new byte[0]);
		} else if (path.startsWith("/pic/")) {
			BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
			Graphics g = image.getGraphics();
			g.setColor(new Color(path.hashCode()));
			g.fillRect(0, 0, 40, 40);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(image, "jpg", out);
			send(ex, 200, "image/jpeg", out.toByteArray());
		} else if (session == null) {
			send(ex, 403, "text/html", new byte[0]);
		} else if (path.equals("/home.php")) {
			page(ex, "<form method=\"post\"><input type=\"hidden\" name=\"fb_dtsg\" value=\""
					+ session.token + "\" autocomplete=\"off\" /></form>");
		} else if (path.equals("/messages/")) {
			StringBuilder html = new StringBuilder();
			for (Map.Entry<String, String[]> t : threads.entrySet()) {
				List<Message> list = messages.get(t.getKey());
				int me = List.of(t.getValue()).indexOf(session.user);
				if (me < 0 || list.isEmpty())
					continue;
				Message last = list.get(list.size() - 1);
				html.insert(0, "<div class=\"thread\"><a href=\"/messages/read/?tid=" + t.getKey()
						+ "&amp;refid=11\"><img class=\"img profpic\" src=\"" + url() + "/pic/"
						+ t.getKey() + ".jpg\" /><div class=\"title mfsl fcb\">"
						+ escape(t.getValue()[1 - me]) + "</div><div class=\"snippet\">"
						+ escape(last.text) + "</div><div class=\"timestamp\">" + last.time
						+ "</div></a></div>");
			}
			page(ex, html.toString());
		} else if (path.equals("/messages/read/") && threads.containsKey(q.get("tid"))) {
			List<Message> list = messages.get(q.get("tid"));
			int back = q.containsKey("see_older") ? Integer.parseInt(q.get("see_older")) + 1 : 0;
			int end = Math.max(0, list.size() - back * PAGE);
			StringBuilder html = new StringBuilder("<form method=\"post\">"
					+ "<input type=\"hidden\" name=\"tids\" value=\"cid.c." + q.get("tid") + ":"
					+ session.user + "\" /><input type=\"hidden\" name=\"fb_dtsg\" value=\""
					+ session.token + "\" /><input type=\"hidden\" id=\"m_user_DEPRECATED\" value=\""
					+ users.indexOf(session.user) + "\" /></form><form id=\"messages_read_view_form\">");
			for (Message m : list.subList(Math.max(0, end - PAGE), end))
				html.append("<strong class=\"actor\">").append(escape(m.actor))
						.append("</strong><div class=\"msg\"><span class=\"message-text\">")
						.append(escape(m.text)).append("</span><abbr class=\"timestamp\">")
						.append(m.time).append("</abbr></div>");
			page(ex, html.append("</form>").toString());
		} else if (path.equals("/messages/send/") && ex.getRequestMethod().equals("POST")) {
			Map<String, String> body = form(new String(ex.getRequestBody().readAllBytes(),
					StandardCharsets.UTF_8));
			String tid = body.getOrDefault("tids", "").replaceAll("^cid\\.c\\.|:.*$", "");
			if (!session.token.equals(body.get("fb_dtsg")) || !threads.containsKey(tid)) {
				send(ex, 403, "text/html", new byte[0]);
				return;
			}
			addMessage(tid, session.user, body.get("body"),
					new SimpleDateFormat("HH:mm").format(new Date()));
			page(ex, "<div>sent</div>");
		} else {
			send(ex, 404, "text/html", new byte[0]);
		}
	}

	private static Map<String, String> form(String query) {
		Map<String, String> map = new HashMap<>();
		if (query != null)
			for (String pair : query.split("&")) {
				String[] kv = pair.split("=", 2);
				map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
						kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		return map;
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private void page(HttpExchange ex, String body) throws IOException {
		send(ex, 200, "text/html; charset=utf-8",
				("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().add("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
