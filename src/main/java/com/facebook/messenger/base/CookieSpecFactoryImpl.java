/*
 * Cookie spec factory that ignores the HTTP params and returns a new CustomCookieSpec, bound to
 * the same WebClient, on each call.
 */
package com.facebook.messenger.base;

import org.apache.http.cookie.CookieSpec;
import org.apache.http.cookie.CookieSpecFactory;
import org.apache.http.params.HttpParams;

class CookieSpecFactoryImpl implements CookieSpecFactory {
	final WebClient client;

	CookieSpecFactoryImpl(WebClient client) {
		this.client = client;
	}

	public CookieSpec newInstance(HttpParams params) {
		return new CustomCookieSpec(client);
	}
}
