package com.facebook.messenger.base;

/**
 * These literals must match the ids the build assigns to the views.
 */
public final class ViewIds {

	public static final int IMAGE = 0x7f080011;
	public static final int LABEL = 0x7f080010;
	public static final int NAME = 0x7f080009;
	public static final int TEXT = 0x7f08000b;
	public static final int DATE = 0x7f08000a;
	public static final int MESS_LINK = 0x7f080027;
	public static final int SENDER = 0x7f080024;

}
