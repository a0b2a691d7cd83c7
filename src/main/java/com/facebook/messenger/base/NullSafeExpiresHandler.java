/*
 * Cookie expires-attribute handler that treats a null or empty value as no expiry date and passes
 * any other value to the standard date parsing, which may throw MalformedCookieException.
 */
package com.facebook.messenger.base;

import android.text.TextUtils;

import org.apache.http.cookie.MalformedCookieException;
import org.apache.http.cookie.SetCookie;
import org.apache.http.impl.cookie.BasicExpiresHandler;

class NullSafeExpiresHandler extends BasicExpiresHandler {
	final CustomCookieSpec spec;

	NullSafeExpiresHandler(CustomCookieSpec spec, String[] datePatterns) {
		super(datePatterns);
		this.spec = spec;
	}

	public void parse(SetCookie cookie, String value) throws MalformedCookieException {
		if (TextUtils.isEmpty(value))
			cookie.setExpiryDate(null);
		else
			super.parse(cookie, value);
	}
}
