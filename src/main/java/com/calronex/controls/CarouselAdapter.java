package com.calronex.controls;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * AdapterView-like base of the carousel: holds the adapter, the selection and its sync across data
 * changes, and tells the listeners.
 */
public abstract class CarouselAdapter extends ViewGroup {
	boolean dataChanged;
	int oldItemCount;
	int itemCount;
	int selectedPosition = -1;
	long selectedRowId = Long.MIN_VALUE;
	int nextSelectedPosition = -1;
	long nextSelectedRowId = Long.MIN_VALUE;
	boolean needSync;
	int syncPosition;
	long syncRowId = Long.MIN_VALUE;
	// The selection last handed to fireOnSelected.
	int oldSelectedPosition = -1;
	long oldSelectedRowId = Long.MIN_VALUE;
	CarouselItemClickListener onItemClickListener;
	CarouselItemSelectedListener onItemSelectedListener;
	CarouselItemLongClickListener onItemLongClickListener;
	private Adapter adapter;
	private CarouselDataObserver dataObserver;

	public CarouselAdapter(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The state is only kept in memory by CarouselDataObserver, never parcelled.
		setSaveEnabled(false);
	}

	public Adapter getAdapter() {
		return adapter;
	}

	public void setAdapter(Adapter newAdapter) {
		if (adapter != null)
			adapter.unregisterDataSetObserver(dataObserver);
		adapter = newAdapter;
		oldItemCount = itemCount;
		itemCount = 0;
		if (adapter != null) {
			dataObserver = new CarouselDataObserver(this);
			adapter.registerDataSetObserver(dataObserver);
			itemCount = adapter.getCount();
		}
		dataChanged = true;
		checkFocus();
		requestLayout();
	}

	void rememberSyncState() {
		if (getChildCount() > 0) {
			needSync = true;
			syncPosition = selectedPosition;
			syncRowId = selectedRowId;
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		SavedState ss = new SavedState(super.onSaveInstanceState());
		ss.selectedId = selectedRowId;
		ss.position = selectedPosition;
		return ss;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		if (ss.selectedId >= 0) {
			dataChanged = true;
			needSync = true;
			syncRowId = ss.selectedId;
			syncPosition = ss.position;
			requestLayout();
		}
	}

	void checkFocus() {
		setFocusable(adapter != null && adapter.getCount() > 0);
	}

	void checkSelectionChanged() {
		if (selectedPosition != oldSelectedPosition || selectedRowId != oldSelectedRowId) {
			oldSelectedPosition = selectedPosition;
			oldSelectedRowId = selectedRowId;
			// Fires once the pending data change has been laid out.
			LayoutHandler handler = new LayoutHandler(this);
			handler.post(handler);
		}
	}

	void fireOnSelected() {
		if (onItemSelectedListener == null)
			return;
		if (selectedPosition >= 0)
			onItemSelectedListener.onItemSelected(this, getChildAt(selectedPosition),
					selectedPosition, selectedRowId);
		else
			onItemSelectedListener.onNothingSelected(this);
	}

	public void setOnItemClickListener(CarouselItemClickListener listener) {
		onItemClickListener = listener;
	}

	public void setOnItemSelectedListener(CarouselItemSelectedListener listener) {
		onItemSelectedListener = listener;
	}

	public void setOnItemLongClickListener(CarouselItemLongClickListener listener) {
		onItemLongClickListener = listener;
	}

	/**
	 * The selected row id and position, kept in memory only.
	 */
	static class SavedState extends BaseSavedState {
		long selectedId;
		int position;

		SavedState(Parcelable superState) {
			super(superState);
		}
	}
}
