/*
 * A carousel cell: a FrameLayout that inflates the item layout and shows a remote image and a text
 * label. It also stores the placement state that callers set on it: index, x position, current,
 * base and target offsets, selection flag and transform matrix. Sorting through compareTo orders
 * cells by x position, largest first.
 */
package com.calronex.controls;

import android.content.Context;
import android.graphics.Matrix;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.images.loader.ImageLoader;
import com.facebook.messenger.base.DrawableIds;
import com.facebook.messenger.base.LayoutIds;
import com.facebook.messenger.base.ViewIds;

public class CarouselItemView extends FrameLayout implements Comparable {
	private ImageLoader imageLoader;
	private ImageView image;
	private TextView label;
	private int index;
	private float xPosition;
	private float offset;
	private float baseOffset;
	private boolean selected;
	private float targetOffset;
	private Matrix matrix;

	/**
	 * Inflates the item layout straight into this frame (attach is true), then finds the image and
	 * label inside it; each cell creates its own ImageLoader.
	 */
	public CarouselItemView(Context context) {
		super(context);
		imageLoader = new ImageLoader(context);
		setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		View view = LayoutInflater.from(context).inflate(
				LayoutIds.ITEM_LAYOUT, this, true);
		image = (ImageView) view.findViewById(ViewIds.IMAGE);
		label = (TextView) view.findViewById(ViewIds.LABEL);
	}

	public int getIndex() {
		return index;
	}

	/**
	 * Returns other's x minus this x, truncated to int, so a larger x sorts first; for example,
	 * 10.0 against 30.5 gives 20, and differences under 1 count as equal.
	 */
	public int compareByX(CarouselItemView other) {
		return (int) (other.xPosition - xPosition);
	}

	public void setOffset(float f) {
		if (index == 0 && f > 5F)
			Log.d("", "");
		offset = f;
	}

	public void setIndex(int i) {
		index = i;
	}

	void setMatrix(Matrix matrix1) {
		matrix = matrix1;
	}

	/**
	 * Passes the URL and the ImageView to the loader together with the placeholder drawable id and
	 * a fixed argument of 120.
	 */
	public void loadImage(String url) {
		imageLoader.displayImage(url, image, DrawableIds.PLACEHOLDER, 120);
	}

	public void setItemSelected(boolean flag) {
		selected = flag;
	}

	public float getOffset() {
		return offset;
	}

	public void setBaseOffset(float f) {
		baseOffset = f;
	}

	public void setLabel(String txt) {
		label.setText(txt);
	}

	public float getBaseOffset() {
		return baseOffset;
	}

	public void setTargetOffset(float f) {
		targetOffset = f;
	}

	public int compareTo(Object obj) {
		return compareByX((CarouselItemView) obj);
	}

	public float getTargetOffset() {
		return targetOffset;
	}

	public void setXPosition(float f) {
		xPosition = f;
	}

	public float getXPosition() {
		return xPosition;
	}

	public boolean isItemSelected() {
		return selected;
	}

	Matrix getItemMatrix() {
		return matrix;
	}
}
