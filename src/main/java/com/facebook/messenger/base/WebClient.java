package com.facebook.messenger.base;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.util.EntityUtils;

import java.net.URI;

/**
 * The app's own HTTP client for the touch site. Its cookie policy is CustomCookieSpec, so a cookie
 * with an empty expires is kept. The system property touch.site, when set, sends the requests for
 * https://touch.facebook.com to that address instead.
 */
public class WebClient extends DefaultHttpClient {
	private static final String SITE = "https://touch.facebook.com";

	public WebClient() {
		getCookieSpecs().register("custom", new CookieSpecFactoryImpl(this));
		HttpClientParams.setCookiePolicy(getParams(), "custom");
	}

	private static String site(String url) {
		String site = System.getProperty("touch.site");
		return site == null ? url : url.replace(SITE, site);
	}

	/**
	 * Gives the page's text, or "" when the fetch fails.
	 */
	public String fetchPage(String url) {
		try {
			return EntityUtils.toString(execute(new HttpGet(site(url))).getEntity());
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Posts data, as form fields when form is set, and gives the answer's text, or null when the post
	 * fails or the site refuses it.
	 */
	public String postData(String url, String data, boolean form) {
		try {
			HttpPost post = new HttpPost(site(url));
			StringEntity entity = new StringEntity(data, "UTF-8");
			if (form)
				entity.setContentType("application/x-www-form-urlencoded");
			post.setEntity(entity);
			HttpResponse response = execute(post);
			String answer = EntityUtils.toString(response.getEntity());
			return response.getStatusLine().getStatusCode() < 400 ? answer : null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Takes the login web view's cookie string ("a=1; b=2") into the cookie store for the site.
	 */
	public void loadUrl(String cookies) {
		if (cookies == null)
			return;
		String host = URI.create(site(SITE)).getHost();
		for (String pair : cookies.split(";")) {
			int eq = pair.indexOf('=');
			if (eq < 0)
				continue;
			BasicClientCookie cookie = new BasicClientCookie(pair.substring(0, eq).trim(),
					pair.substring(eq + 1).trim());
			cookie.setDomain(host);
			cookie.setPath("/");
			getCookieStore().addCookie(cookie);
		}
	}
}
