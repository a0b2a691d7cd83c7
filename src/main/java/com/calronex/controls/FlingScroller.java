/*
 * Computes scroll positions over time in two modes: a linear scroll over a given distance and
 * duration (mode 0), and a fling whose duration comes from its velocity (mode 1).
 * computeScrollOffset is meant to be called each frame. It updates currentPosition and returns
 * false once the duration has passed, leaving the position at its last computed value.
 */
package com.calronex.controls;

import android.content.Context;
import android.view.animation.AnimationUtils;

public class FlingScroller {
	private long startTime;
	private float startPosition;
	private float currentPosition;
	private float distance;
	private float velocity;
	private float friction = 0.05F;
	private long duration;
	private final float deceleration = 240F;
	private int mode;
	private boolean finished;

	public FlingScroller(Context context) {
		finished = true;
	}

	public void startFling(float velocity) {
		mode = 1;
		finished = false;
		this.velocity = velocity;
		// Duration in ms is 1000 * sqrt(2 * friction * |v| / 240); for v = 2400 that is sqrt(1),
		// so 1000 ms.
		duration = (int) (1000D * Math.sqrt(2.0F * friction
				* Math.abs(velocity)
				/ deceleration));
		startTime = AnimationUtils.currentAnimationTimeMillis();
	}

	public void startScroll(float start, float distance, int duration) {
		mode = 0;
		finished = false;
		this.duration = duration;
		startTime = AnimationUtils.currentAnimationTimeMillis();
		startPosition = start;
		this.distance = distance;
	}

	public final void setFinished(boolean flag) {
		finished = flag;
	}

	public final boolean isFinished() {
		return finished;
	}

	public final float getCurrentPosition() {
		return currentPosition;
	}

	public boolean computeScrollOffset() {
		float time = 0.0F;
		if (finished)
			return false;
		long elapsed = AnimationUtils.currentAnimationTimeMillis() - startTime;
		if (elapsed < duration) {
			switch (mode) {
			default:
				break;
			case 0:
				// Linear progress: with duration 400, distance -200 and 100 ms elapsed, the
				// position is start + round(0.25 * -200) = start - 50.
				time = (float) elapsed / duration;
				currentPosition = startPosition
						+ Math.round(time * distance);
				break;
			case 1:
				time = elapsed / 1000F;
				float travelled = 0.0F;
				// Both branches yield the same non-positive value; for v = 2400 at t = 0.5 s it is
				// -60 - 30 = -90, so the position moves 90 in the direction of the velocity.
				if (velocity < 0.0F)
					travelled = friction * velocity * time - (deceleration
							* time * time) / 2.0F;
				else
					travelled = friction * -velocity * time - (deceleration
							* time * time) / 2.0F;
				currentPosition = startPosition
						- Math.round(travelled)
						* Math.signum(velocity);
				break;
			}
			return true;
		} else {
			finished = true;
			return false;
		}
	}
}
