package com.facebook.messenger.base;

import android.text.TextUtils;

import org.apache.http.cookie.MalformedCookieException;
import org.apache.http.cookie.SetCookie;
import org.apache.http.impl.cookie.BasicExpiresHandler;

class NullSafeExpiresHandler extends BasicExpiresHandler {
	final CustomCookieSpec spec;

	NullSafeExpiresHandler(CustomCookieSpec customcookiespec, String as[]) {
		super(as);
		spec = customcookiespec;
	}

	/**
	 * A null or empty expires attribute yields a cookie with no expiry instead of a parse error.
	 */
	public void parse(SetCookie setcookie, String s) throws MalformedCookieException {
		if (TextUtils.isEmpty(s))
			setcookie.setExpiryDate(null);
		else
			super.parse(setcookie, s);
	}
}
