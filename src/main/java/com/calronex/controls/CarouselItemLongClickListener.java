/*
 * Long-click callback for a CarouselAdapter item, receiving its view, position and row id and
 * returning a boolean.
 */
package com.calronex.controls;

import android.view.View;

public interface CarouselItemLongClickListener {
	public abstract boolean onItemLongClick(CarouselAdapter parent,
			View view, int position, long id);
}
