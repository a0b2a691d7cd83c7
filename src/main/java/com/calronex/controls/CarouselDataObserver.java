/*
 * Keeps a CarouselAdapter's counts, selection and layout in step with the data-set callbacks of
 * its backing adapter. onInvalidated zeroes the count and clears the selection, first saving
 * instance state when ids are stable. A later onChanged restores that saved state once, or
 * otherwise records sync state.
 */
package com.calronex.controls;

import android.database.DataSetObserver;
import android.os.Parcelable;

class CarouselDataObserver extends DataSetObserver {
    final CarouselAdapter adapter;
    private Parcelable savedState = null;

    CarouselDataObserver(CarouselAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        adapter.dataChanged = true;
        adapter.oldItemCount = adapter.itemCount;
        adapter.itemCount = adapter.getAdapter().getCount();
        // State is restored only when ids are stable, a saved state exists and the count goes from
        // 0 to above 0, such as 0 to 5; any other change falls back to rememberSyncState.
        if (!adapter.getAdapter().hasStableIds() || savedState == null || adapter.oldItemCount != 0 || adapter.itemCount <= 0) {
            adapter.rememberSyncState();
        } else {
            adapter.onRestoreInstanceState(savedState);
            savedState = null;
        }
        adapter.checkFocus();
        adapter.requestLayout();
    }

    @Override
    public void onInvalidated() {
        adapter.dataChanged = true;
        if(adapter.getAdapter().hasStableIds())
        	savedState = adapter.onSaveInstanceState();
        adapter.oldItemCount = adapter.itemCount;
        adapter.itemCount = 0;
        adapter.selectedPosition = -1;
        adapter.selectedRowId = Long.MIN_VALUE;
        adapter.nextSelectedPosition = -1;
        adapter.nextSelectedRowId = Long.MIN_VALUE;
        adapter.needSync = false;
        adapter.checkSelectionChanged();
        adapter.checkFocus();
        adapter.requestLayout();
    }
}
