/*
 * Adapter that backs the carousel with one pre-built CarouselItemView per InboxThread, each
 * labelled with its 1-based number and loading the thread's image. getView returns the stored view
 * for a position and ignores the recycled view. Both the item and its id are the position itself.
 */
package com.calronex.controls;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.messenger.base.InboxThread;

import java.util.ArrayList;

class MessageListAdapter extends BaseAdapter {
	final Carousel carousel;
	private Context context;
	private CarouselItemView[] items;

	public MessageListAdapter(Carousel carousel, Context context) {
		this.carousel = carousel;
		this.context = context;
	}

	/**
	 * A null list keeps the previous items; an element that is not an InboxThread throws
	 * ClassCastException, and nothing here calls notifyDataSetChanged.
	 */
	public void setItems(ArrayList list) {
		if (list != null) {
			items = new CarouselItemView[list.size()];
			for (int i = 0; i < list.size(); i++) {
				InboxThread thread = (InboxThread) list.get(i);
				CarouselItemView carouselitemview = new CarouselItemView(
						context);
				carouselitemview.setIndex(i);
				carouselitemview.loadImage(thread.getImageUrl());
				carouselitemview.setLabel((new StringBuilder(String.valueOf(i + 1)))
						.append(".").toString());
				items[i] = carouselitemview;
			}

		}
	}

	public int getCount() {
		return items != null ? items.length : 0;
	}

	public Object getItem(int i) {
		return Integer.valueOf(i);
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int i, View view, ViewGroup viewgroup) {
		return items[i];
	}

}
