/*
 * Callbacks for a CarouselAdapter item becoming selected, with its view, position and row id, or
 * for nothing being selected.
 */
package com.calronex.controls;

import android.view.View;

public interface CarouselItemSelectedListener {
	public abstract void onItemSelected(CarouselAdapter parent,
			View view, int position, long id);

	public abstract void onNothingSelected(CarouselAdapter parent);
}
