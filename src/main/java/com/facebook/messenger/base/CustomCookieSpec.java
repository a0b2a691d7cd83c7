/*
 * Browser-compatible cookie spec whose expires attribute is handled by NullSafeExpiresHandler,
 * using the spec's standard date patterns.
 */
package com.facebook.messenger.base;

import org.apache.http.impl.cookie.BrowserCompatSpec;

class CustomCookieSpec extends BrowserCompatSpec {
	final WebClient client;

	public CustomCookieSpec(WebClient client) {
		super();
		this.client = client;
		registerAttribHandler(
				"expires",
				new NullSafeExpiresHandler(this, DATE_PATTERNS));

	}
}
