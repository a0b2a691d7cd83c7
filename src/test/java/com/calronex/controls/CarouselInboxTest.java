package com.calronex.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.messenger.base.AppBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import telravia.boro.ActivityInbox;
import telravia.boro.ActivitySingleThread;
import telravia.boro.R;
import telravia.boro.SiteTest;

/** The inbox as a carousel, through ActivityInbox against the stand-in site. */
public class CarouselInboxTest extends SiteTest {
	private ActivityInbox inbox;
	private Carousel carousel;

	@Before
	public void openCarousel() throws Exception {
		site.addMessage(site.addThread("alice", "carol"), "carol", "Tea?", "11:00");
		site.addMessage(site.addThread("dave", "alice"), "dave", "Run", "12:00");
		AppBase.setViewType(2);
		logIn();
		inbox = openInbox();
		carousel = (Carousel) inbox.findViewById(R.id.carousel);
		waitFor(() -> carousel.getChildCount() == 3 && panel(R.id.textSender).length() > 0);
	}

	private String panel(int id) {
		return ((TextView) inbox.findViewById(id)).getText().toString();
	}

	private CarouselItemView item(int i) {
		return (CarouselItemView) carousel.getChildAt(i);
	}

	// A tap where the item's centre shows on screen.
	private void tap(CarouselItemView item) {
		float[] point = { item.getWidth() / 2F, item.getHeight() / 2F };
		item.getItemMatrix().mapPoints(point);
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
			carousel.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, action,
					item.getLeft() + point[0], item.getTop() + point[1], 0));
	}

	private String openedThread() {
		Intent open = shadowOf(inbox).getNextStartedActivity();
		assertEquals(ActivitySingleThread.class.getName(), open.getComponent().getClassName());
		return open.getStringExtra("name");
	}

	@Test
	public void theCarouselShowsTheThreadsAndOpensTheFrontOne() throws Exception {
		assertEquals(View.VISIBLE, inbox.findViewById(R.id.layoutCarBottom).getVisibility());
		assertEquals("dave", panel(R.id.textSender));
		assertEquals("Run", panel(R.id.textSnippet));
		assertEquals("12:00", panel(R.id.textDate));
		for (int i = 0; i < 3; i++) {
			ImageView image = (ImageView) item(i).findViewById(R.id.item_image);
			// The stand-in's pictures are 40 pixels wide, the placeholder 64.
			waitFor(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 40);
			assertEquals((i + 1) + ".",
					((TextView) item(i).findViewById(R.id.item_text)).getText().toString());
		}
		tap(item(0));
		assertEquals("dave", openedThread());
		inbox.onClickMessage(inbox.findViewById(R.id.layoutCarBottom));
		assertEquals("dave", openedThread());
	}

	@Test
	public void aFlingTurnsAnotherThreadToTheFront() throws Exception {
		float x = carousel.getWidth() / 2F, y = carousel.getHeight() / 2F;
		long now = SystemClock.uptimeMillis();
		carousel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		carousel.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x - 40, y, 0));
		carousel.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x - 80, y, 0));
		waitFor(() -> carousel.selectedPosition != 0 && !panel(R.id.textSender).equals("dave"));
		assertEquals(0F, item(carousel.selectedPosition).getOffset(), 0F);
	}

	@Test
	public void aTapOnASideItemBringsItToTheFront() throws Exception {
		tap(item(1));
		waitFor(() -> carousel.selectedPosition == 1 && panel(R.id.textSender).equals("carol"));
		assertEquals(0F, item(1).getOffset(), 0F);
		assertNull(shadowOf(inbox).getNextStartedActivity());
	}

	@Test
	public void swapViewTogglesAndIsKeptForTheNextStart() throws Exception {
		shadowOf(inbox).clickMenuItem(R.id.menu_swap);
		assertEquals(1, AppBase.getViewType());
		waitFor(() -> inbox.findViewById(R.id.listview) != null
				&& ((android.widget.ListView) inbox.findViewById(R.id.listview)).getCount() == 3);
		shadowOf(inbox).clickMenuItem(R.id.menu_swap);
		assertEquals(2, AppBase.getViewType());
		waitFor(() -> ((Carousel) inbox.findViewById(R.id.carousel)).getChildCount() == 3);
		assertNotNull(Robolectric.buildActivity(ActivityInbox.class).setup().get()
				.findViewById(R.id.carousel));
	}
}
