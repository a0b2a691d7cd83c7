package com.calronex.controls;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Adapter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Shows the items on a ring seen at an angle from slightly above; the selected item stands at the
 * front. A drag turns the ring, a fling spins it, and it always settles with an item at the front.
 */
public class Carousel extends CarouselAdapter implements GestureDetector.OnGestureListener {
	// Viewer distance from the front of the ring, in radii.
	private static final float VIEW_DISTANCE = 2F;
	// Upward shift per pixel of depth.
	private static final float TILT = 0.15F;
	int animationDuration = 400;
	boolean shouldStopFling;
	private final GestureDetector gestureDetector;
	private final FlingRunnable flingRunnable;
	private final MessageListAdapter messageAdapter;
	// The children sorted back to front.
	private ArrayList<CarouselItemView> sorted = new ArrayList<CarouselItemView>();
	private int downPosition = -1;

	public Carousel(Context context) {
		this(context, null);
	}

	public Carousel(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, this);
		flingRunnable = new FlingRunnable(this);
		messageAdapter = new MessageListAdapter(this, context);
		setAdapter(messageAdapter);
		setStaticTransformationsEnabled(true);
		setChildrenDrawingOrderEnabled(true);
	}

	/**
	 * Shows the threads with selectedItem at the front; the selection is reported again.
	 */
	public void setItems(ArrayList threads, int selectedItem, int animationDuration) {
		this.animationDuration = animationDuration;
		messageAdapter.setItems(threads);
		messageAdapter.notifyDataSetChanged();
		needSync = false;
		nextSelectedPosition = selectedItem;
		oldSelectedPosition = -1;
		oldSelectedRowId = Long.MIN_VALUE;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		Adapter adapter = getAdapter();
		if (dataChanged) {
			removeAllViewsInLayout();
			int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			int position = needSync ? syncedPosition() : nextSelectedPosition;
			position = itemCount == 0 ? -1 : Math.max(0, Math.min(position, itemCount - 1));
			for (int i = 0; i < itemCount; i++) {
				CarouselItemView item = (CarouselItemView) adapter.getView(i, null, this);
				addViewInLayout(item, i, item.getLayoutParams());
				item.measure(unspecified, unspecified);
				item.setBaseOffset(i * 360F / itemCount);
				item.setOffset(normalize((i - position) * 360F / itemCount));
			}
			selectedPosition = position;
			selectedRowId = position < 0 ? Long.MIN_VALUE : adapter.getItemId(position);
			needSync = false;
			nextSelectedPosition = -1;
			dataChanged = false;
		}
		// Every item stands at the centre; its matrix moves it onto the ring.
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int left = (r - l - child.getMeasuredWidth()) / 2;
			int top = (b - t - child.getMeasuredHeight()) / 2;
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
		}
		computeItems();
		checkSelectionChanged();
	}

	// The position of the row to sync to, found by its id when ids are stable.
	private int syncedPosition() {
		Adapter adapter = getAdapter();
		if (adapter.hasStableIds())
			for (int i = 0; i < itemCount; i++)
				if (adapter.getItemId(i) == syncRowId)
					return i;
		return syncPosition;
	}

	private static float normalize(float angle) {
		angle %= 360F;
		if (angle > 180F)
			angle -= 360F;
		else if (angle <= -180F)
			angle += 360F;
		return angle;
	}

	// Places every item on the ring by its offset and sorts them back to front.
	private void computeItems() {
		float radius = getWidth() / 3F;
		float distance = VIEW_DISTANCE * radius;
		sorted.clear();
		for (int i = 0; i < getChildCount(); i++) {
			CarouselItemView item = (CarouselItemView) getChildAt(i);
			double angle = Math.toRadians(item.getOffset());
			float x = (float) (radius * Math.sin(angle));
			float depth = (float) (radius * (1 - Math.cos(angle)));
			float scale = distance / (distance + depth);
			Matrix matrix = new Matrix();
			matrix.setScale(scale, scale, item.getWidth() / 2F, item.getHeight() / 2F);
			matrix.postTranslate(x, -depth * TILT);
			item.setXPosition(depth);
			item.setMatrix(matrix);
			item.setItemSelected(i == selectedPosition);
			sorted.add(item);
		}
		Collections.sort(sorted);
		invalidate();
	}

	void trackMotionScroll(float delta) {
		for (int i = 0; i < getChildCount(); i++) {
			CarouselItemView item = (CarouselItemView) getChildAt(i);
			item.setOffset(normalize(item.getOffset() - delta));
		}
		computeItems();
	}

	/**
	 * Turns the item nearest the front to it, then selects it.
	 */
	void onScrollFinished() {
		CarouselItemView nearest = null;
		for (int i = 0; i < getChildCount(); i++) {
			CarouselItemView item = (CarouselItemView) getChildAt(i);
			if (nearest == null || Math.abs(item.getOffset()) < Math.abs(nearest.getOffset()))
				nearest = item;
		}
		if (nearest == null)
			return;
		float offset = nearest.getOffset();
		if (Math.abs(offset) >= 1F) {
			// The scroll may stop a frame short; the next call checks again.
			flingRunnable.scrollBy(offset);
			return;
		}
		selectedPosition = indexOfChild(nearest);
		selectedRowId = getAdapter().getItemId(selectedPosition);
		trackMotionScroll(offset);
		checkSelectionChanged();
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);
		t.getMatrix().set(((CarouselItemView) child).getItemMatrix());
		return true;
	}

	@Override
	protected int getChildDrawingOrder(int childCount, int i) {
		return indexOfChild(sorted.get(i));
	}

	/**
	 * Runs the action on the next frame, so FlingRunnable moves once per frame.
	 */
	@Override
	public boolean post(Runnable action) {
		postOnAnimation(action);
		return true;
	}

	// The adapter position of the front-most item under the point, or -1.
	private int pointToPosition(float x, float y) {
		Matrix inverse = new Matrix();
		float[] point = new float[2];
		for (int i = sorted.size() - 1; i >= 0; i--) {
			CarouselItemView item = sorted.get(i);
			point[0] = x - item.getLeft();
			point[1] = y - item.getTop();
			if (!item.getItemMatrix().invert(inverse))
				continue;
			inverse.mapPoints(point);
			if (point[0] >= 0 && point[0] < item.getWidth() && point[1] >= 0
					&& point[1] < item.getHeight())
				return indexOfChild(item);
		}
		return -1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		// Settles after a drag unless a fling or a turn has started.
		if (event.getAction() == MotionEvent.ACTION_UP && flingRunnable.scroller.isFinished())
			onScrollFinished();
		return true;
	}

	public boolean onDown(MotionEvent e) {
		flingRunnable.stop(false);
		downPosition = pointToPosition(e.getX(), e.getY());
		return true;
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// A drag across the whole width turns half the ring.
		trackMotionScroll(distanceX * 180F / getWidth());
		return true;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A fling to the left has a negative velocity, which FlingRunnable turns into positive
		// deltas, as a drag to the left gives.
		flingRunnable.fling(velocityX);
		return true;
	}

	public boolean onSingleTapUp(MotionEvent e) {
		if (downPosition < 0)
			return false;
		if (downPosition == selectedPosition) {
			if (onItemClickListener != null)
				onItemClickListener.onItemClick(this, getChildAt(downPosition), downPosition,
						getAdapter().getItemId(downPosition));
			return true;
		}
		flingRunnable.scrollBy(((CarouselItemView) getChildAt(downPosition)).getOffset());
		return true;
	}

	public void onLongPress(MotionEvent e) {
		if (downPosition < 0)
			return;
		if (onItemLongClickListener != null)
			onItemLongClickListener.onItemLongClick(this, getChildAt(downPosition), downPosition,
					getAdapter().getItemId(downPosition));
		else
			showContextMenu();
	}

	@Override
	protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
		if (downPosition < 0)
			return null;
		return new CarouselContextMenuInfo(getChildAt(downPosition), downPosition,
				getAdapter().getItemId(downPosition));
	}

	public void onShowPress(MotionEvent e) {
	}
}
