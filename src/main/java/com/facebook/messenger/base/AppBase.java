/*
 * Application subclass that exposes itself through a static instance, set in the constructor. It
 * offers static getters and setters for session values kept in the private MessengerBase
 * SharedPreferences. onCreate sets up the cookie sync manager and the shared WebClient, so
 * getClient and loadUrl depend on onCreate having run.
 */
package com.facebook.messenger.base;

import android.app.Application;
import android.content.SharedPreferences;
import android.webkit.CookieSyncManager;

public class AppBase extends Application {
	private static AppBase sInstance;
	public WebClient client;

	public AppBase() {
		sInstance = this;
	}

	public static WebClient getClient() {
		return sInstance.client;
	}

	public static int getViewType() {
		// Like the other getters, returns a default when the key was never written: 1 here, "No
		// name" for the tag name, "0" for tids and user tag, and an empty string for the session
		// and token.
		return getPreferences().getInt("tag_view_type", 1);
	}

	public static void loadUrl(String url) {
		sInstance.client.loadUrl(url);
	}

	public static AppBase getInstance() {
		return sInstance;
	}

	public static String getTagName() {
		return getPreferences().getString("tag_name", "No name");
	}

	public static String getMSess() {
		return getPreferences().getString("tag_m_sess", "");
	}

	public static String getTids() {
		return getPreferences().getString("tids", "0");
	}

	public static String getUserTag() {
		return getPreferences().getString("usertag", "0");
	}

	public static String getFbDtsgNewLogin() {
		return getPreferences().getString("tag_fb_dtsg_new_login", "");
	}

	/**
	 * Every getter and setter opens this same preferences file; each setter commits its single key
	 * synchronously, while saveSession writes three keys in one commit.
	 */
	private static SharedPreferences getPreferences() {
		return sInstance.getSharedPreferences("MessengerBase", MODE_PRIVATE);
	}

	public static void setTagName(String s) {
		getPreferences().edit().putString("tag_name", s).commit();
	}

	public static void setMSess(String s) {
		getPreferences().edit().putString("tag_m_sess", s).commit();
	}

	public static void setViewType(int i) {
		getPreferences().edit().putInt("tag_view_type", i).commit();
	}

	public static void setFbDtsgNewLogin(String fbDtsgNewLogin) {
		getPreferences().edit().putString("tag_fb_dtsg_new_login", fbDtsgNewLogin)
				.commit();
	}

	/**
	 * Writes fbdtsg under the key tag_fb_dtsg_new_login that getFbDtsgNewLogin reads, so a reply
	 * carries the token of the thread's own page.
	 */
	public static void saveSession(String fbdtsg, String tids, String userTag) {
		SharedPreferences.Editor editor = getPreferences().edit();
		editor.putString("tag_fb_dtsg_new_login", fbdtsg);
		editor.putString("tids", tids);
		editor.putString("usertag", userTag);
		editor.commit();
	}

	public void onCreate() {
		super.onCreate();
		CookieSyncManager.createInstance(this);
		client = new WebClient();
	}
}
