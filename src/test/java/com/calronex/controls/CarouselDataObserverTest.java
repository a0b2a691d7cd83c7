package com.calronex.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarouselDataObserverTest {

	@Test
	public void changeFromEmptyWithStableIdsRestoresTheSelectedRow() {
		TestAdapter adapter = new TestAdapter(true);
		Carousel carousel = show(adapter);
		adapter.notifyDataSetInvalidated();
		// A row inserted in front moves the selected row 102 to position 3.
		adapter.ids.add(0, 99L);
		adapter.notifyDataSetChanged();
		idle();
		assertEquals(3, carousel.selectedPosition);
		assertEquals(102L, carousel.selectedRowId);
	}

	@Test
	public void changeWithoutStableIdsKeepsTheSelectionBySync() {
		TestAdapter adapter = new TestAdapter(false);
		Carousel carousel = show(adapter);
		adapter.ids.add(0, 99L);
		adapter.notifyDataSetChanged();
		assertTrue(carousel.needSync);
		idle();
		assertEquals(2, carousel.selectedPosition);
		assertEquals(101L, carousel.selectedRowId);
	}

	@Test
	public void invalidationClearsTheSelection() {
		TestAdapter adapter = new TestAdapter(true);
		Carousel carousel = show(adapter);
		adapter.notifyDataSetInvalidated();
		assertEquals(-1, carousel.selectedPosition);
		assertEquals(Long.MIN_VALUE, carousel.selectedRowId);
		assertEquals(0, carousel.itemCount);
		assertFalse(carousel.needSync);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	// A carousel on screen with rows 100 to 102, row 102 selected.
	private static Carousel show(TestAdapter adapter) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Carousel carousel = new Carousel(activity);
		carousel.setAdapter(adapter);
		carousel.nextSelectedPosition = 2;
		activity.setContentView(carousel);
		idle();
		assertEquals(102L, carousel.selectedRowId);
		return carousel;
	}

	static class TestAdapter extends BaseAdapter {
		final ArrayList<Long> ids = new ArrayList<Long>(Arrays.asList(100L, 101L, 102L));
		final boolean stableIds;

		TestAdapter(boolean stableIds) {
			this.stableIds = stableIds;
		}

		@Override
		public boolean hasStableIds() {
			return stableIds;
		}

		public int getCount() {
			return ids.size();
		}

		public Object getItem(int position) {
			return ids.get(position);
		}

		public long getItemId(int position) {
			return ids.get(position);
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			return new CarouselItemView(parent.getContext());
		}
	}
}
