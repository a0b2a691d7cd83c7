/*
 * Callback for a click on a CarouselAdapter item, given its view, position and row id.
 */
package com.calronex.controls;

import android.view.View;

public interface CarouselItemClickListener {
	public abstract void onItemClick(CarouselAdapter parent,
			View view, int position, long id);
}
