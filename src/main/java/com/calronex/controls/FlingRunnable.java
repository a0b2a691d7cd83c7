/*
 * Drives carousel motion one frame at a time. fling or scrollBy starts a FlingScroller and posts
 * this runnable to the carousel. Each run passes the change in scroller position to
 * trackMotionScroll and reposts itself until the scroller ends or the carousel sets
 * shouldStopFling. An empty carousel ends the motion at once, and the scroller is read and changed
 * under this object's lock.
 */
package com.calronex.controls;

class FlingRunnable implements Runnable {
	final Carousel carousel;
	FlingScroller scroller;
	private float lastOffset;

	public FlingRunnable(Carousel carousel) {
		this.carousel = carousel;
		scroller = new FlingScroller(carousel.getContext());
	}

	private void cancelPending() {
		carousel.removeCallbacks(this);
	}

	private void finish(boolean tellCarousel) {
		synchronized (this) {
			scroller.setFinished(true);
		}
		if (tellCarousel) {
			carousel.onScrollFinished();
		}
	}

	public void fling(float velocity) {
		if (velocity == 0.0f)
			return;
		cancelPending();
		lastOffset = 0.0f;
		scroller.startFling(velocity);
		carousel.post(this);
	}

	public void stop(boolean tellCarousel) {
		carousel.removeCallbacks(this);
		finish(tellCarousel);
	}

	public void scrollBy(float x) {
		if (x == 0.0f) {
			return;
		} else {
			cancelPending();
			lastOffset = 0.0f;
			synchronized (this) {
				scroller.startScroll(0.0f, -x, carousel.animationDuration);
			}
			carousel.post(this);
			return;
		}
	}

	public void run() {
		if (carousel.getChildCount() == 0) {
			finish(true);
			return;
		}
		carousel.shouldStopFling = false;
		boolean more;
		float lastPosition;
		synchronized (this) {
			more = scroller.computeScrollOffset();
			lastPosition = scroller.getCurrentPosition();
		}
		// Delta since the last frame. With scrollBy(100) the scroller moves from 0 toward -100, so
		// positions 0, -30 and -70 give deltas of 30 and 40, which add up toward 100.
		float newOffset = lastOffset - lastPosition;
		carousel.trackMotionScroll(newOffset);
		if (!more || carousel.shouldStopFling) {
			lastOffset = 0.0f;
			finish(true);
			return;
		} else {
			lastOffset = lastPosition;
			carousel.post(this);
			return;
		}
	}
}
