package com.calronex.controls;

import android.os.Handler;

/**
 * Defers fireOnSelected until the adapter has no pending data change, checking again on each post.
 */
class LayoutHandler extends Handler implements Runnable {
	final CarouselAdapter adapter;

	LayoutHandler(CarouselAdapter carousel) {
		super();
		adapter = carousel;
	}

	@Override
	public void run() {
		// Wait until the pending data change has been handled.
		if (adapter.dataChanged) {
			post(this);
		} else {
			adapter.fireOnSelected();
		}
	}
}
