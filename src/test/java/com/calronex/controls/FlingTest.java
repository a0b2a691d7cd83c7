package com.calronex.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.facebook.messenger.base.InboxThread;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlingTest {

	private static void advance(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	// FlingScroller

	@Test
	public void fixedScrollMovesWithTimeAndFinishesAfterItsDuration() {
		FlingScroller scroller = new FlingScroller(null);
		scroller.startScroll(0F, -300F, 200);
		advance(100);
		assertTrue(scroller.computeScrollOffset());
		assertEquals(-150F, scroller.getCurrentPosition(), 0F);
		advance(100);
		assertFalse(scroller.computeScrollOffset());
		assertTrue(scroller.isFinished());
	}

	@Test
	public void flingMovesInItsVelocitysDirectionAndFinishes() {
		FlingScroller scroller = new FlingScroller(null);
		// 2400 gives a 1000 ms fling.
		scroller.startFling(-2400F);
		advance(500);
		assertTrue(scroller.computeScrollOffset());
		assertTrue(scroller.getCurrentPosition() < 0F);
		advance(500);
		assertFalse(scroller.computeScrollOffset());
	}

	// FlingRunnable

	@Test
	public void zeroVelocityStartsNothing() {
		Carousel carousel = showCarousel();
		// Turned off the front: any run would end by settling it.
		carousel.trackMotionScroll(30F);
		new FlingRunnable(carousel).fling(0F);
		advance(1000);
		assertEquals(-30F, ((CarouselItemView) carousel.getChildAt(0)).getOffset(), 0F);
	}

	@Test
	public void flingTurnsTheCarouselAndEndsSettledWithAnItemSelected() {
		Carousel carousel = showCarousel();
		final int[] selected = { -1 };
		carousel.setOnItemSelectedListener(new CarouselItemSelectedListener() {
			public void onItemSelected(CarouselAdapter parent, View view, int position, long id) {
				selected[0] = position;
			}

			public void onNothingSelected(CarouselAdapter parent) {
			}
		});
		new FlingRunnable(carousel).fling(-2400F);
		advance(3000);
		assertNotEquals(0, carousel.selectedPosition);
		assertEquals(carousel.selectedPosition, selected[0]);
		CarouselItemView front = (CarouselItemView) carousel.getChildAt(carousel.selectedPosition);
		assertEquals(0F, front.getOffset(), 0F);
	}

	// A carousel on screen with five items, the first at the front.
	private static Carousel showCarousel() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Carousel carousel = new Carousel(activity);
		activity.setContentView(carousel);
		ArrayList threads = new ArrayList();
		for (int i = 0; i < 5; i++)
			threads.add(new InboxThread(activity, "t" + i, "", "", "", ""));
		carousel.setItems(threads, 0, 500);
		shadowOf(Looper.getMainLooper()).idle();
		return carousel;
	}
}
