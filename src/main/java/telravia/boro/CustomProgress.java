/*
 * Shows a dialog holding a single color-tinted bitmap that spins without end while the dialog is
 * open. The constructor builds the layout in code and records the bitmap's pixel size. show()
 * attaches a new 1300 ms rotation that pivots on that size before displaying. cancel() and
 * dismiss() clear the rotation before closing.
 */
package telravia.boro;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class CustomProgress extends Dialog {
	private ImageView image;
	private int imageHeight, imageWidth;

	public CustomProgress(Context context, int textStringResId, int color) {
		super(context, R.style.custom_progress);

		LinearLayout layout = new LinearLayout(context);
		layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		image = new ImageView(context);
		// MULTIPLY scales each pixel's channels by the color, so white areas take on the color and
		// transparent areas stay clear.
		image.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
		image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Bitmap tmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.image_for_rotation);
		imageHeight = tmp.getHeight();
		imageWidth = tmp.getWidth();
		image.setImageBitmap(tmp);
		layout.addView(image);

		addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	}

	// Endless linear rotation around the image's center
	private void setAnimation(int duration) {
		// The pivot is half the bitmap size in pixels, using integer division: a 65x48 bitmap
		// pivots at (32, 24).
		RotateAnimation rotate = new RotateAnimation(0, 360, imageWidth / 2, imageHeight / 2);
		rotate.setInterpolator(new LinearInterpolator());
		rotate.setRepeatCount(Animation.INFINITE);
		rotate.setDuration(duration);
		image.setAnimation(rotate);
	}

	@Override
	public void cancel() {
		// Stops the endlessly repeating rotation before the dialog closes.
		image.clearAnimation();
		super.cancel();
	}

	@Override
	public void dismiss() {
		image.clearAnimation();
		super.dismiss();
	}

	@Override
	public void show() {
		// A new rotation is built on every show, so a dismissed dialog spins again when reshown.
		setAnimation(1300);
		super.show();
	}
}
