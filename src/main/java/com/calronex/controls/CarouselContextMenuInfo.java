package com.calronex.controls;

import android.view.ContextMenu;
import android.view.View;

/**
 * Carries the view, adapter position and row id to context-menu handlers; all three are set once
 * in the constructor.
 */
public class CarouselContextMenuInfo implements ContextMenu.ContextMenuInfo {

	/**
	 * The child view for which the context menu is being displayed.
	 */
	public View view;

	/**
	 * The position in the adapter for which the context menu is being
	 * displayed.
	 */
	public int position;

	/**
	 * The row id of the item for which the context menu is being displayed.
	 */
	public long itemId;

	/**
	 * Constructs a new CarouselContextMenuInfo.
	 * 
	 * @param targetView
	 *            The child view for which the context menu is being displayed.
	 * @param position
	 *            The position in the list for which the context menu is being
	 *            displayed.
	 * @param id
	 *            The row id of the item for which the context menu is being
	 *            displayed.
	 */
	public CarouselContextMenuInfo(View targetView, int position, long id) {
		this.view = targetView;
		this.position = position;
		this.itemId = id;
	}
}
