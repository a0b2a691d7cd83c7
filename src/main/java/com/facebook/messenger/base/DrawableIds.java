/*
 * Holds the drawable resource id that CarouselItemView hands to the image loader as a placeholder.
 */
package com.facebook.messenger.base;

public final class DrawableIds {

	public static final int PLACEHOLDER = 0x7f020017;

}
