/*
 * Layout resource ids; CarouselItemView inflates ITEM_LAYOUT for each carousel cell.
 */
package com.facebook.messenger.base;

public final class LayoutIds {

	public static final int ITEM_LAYOUT = 0x7f030003;
	public static final int INBOX_ROW = 0x7f030001;
	
}
