package com.images.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shows pictures from URLs in image views: the placeholder at once, then the picture, fetched and
 * scaled down in the background, unless the view has been given another URL meanwhile.
 */
public class ImageLoader {
	// The latest URL given to each view.
	private final Map<ImageView, String> urls = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context) {
	}

	public void displayImage(final String url, final ImageView imageView, int placeholderResId,
			final int requiredSize) {
		imageView.setImageResource(placeholderResId);
		urls.put(imageView, url);
		new Thread() {
			public void run() {
				final Bitmap bitmap = fetch(url, requiredSize);
				// A failed fetch keeps the placeholder.
				if (bitmap == null)
					return;
				handler.post(new Runnable() {
					public void run() {
						if (url.equals(urls.get(imageView)))
							imageView.setImageBitmap(bitmap);
					}
				});
			}
		}.start();
	}

	// Decodes the picture with the largest power-of-two sample size that keeps both sides at
	// least requiredSize; null when it cannot be fetched.
	private static Bitmap fetch(String url, int requiredSize) {
		try {
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			InputStream in = new URL(url).openStream();
			BitmapFactory.decodeStream(in, null, bounds);
			in.close();
			int scale = 1;
			while (bounds.outWidth / (scale * 2) >= requiredSize
					&& bounds.outHeight / (scale * 2) >= requiredSize)
				scale *= 2;
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = scale;
			in = new URL(url).openStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			return bitmap;
		} catch (IOException e) {
			return null;
		}
	}
}
