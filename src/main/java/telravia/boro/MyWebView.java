package telravia.boro;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView that takes focus when touched.
 */
public class MyWebView extends WebView{
	
	public MyWebView(Context context) {
		super(context);
	}

	@Override
	public boolean onCheckIsTextEditor() {
		return super.onCheckIsTextEditor();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Take focus on touch down or up if not focused yet
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
				// Focus is requested before the event is passed on. The touch itself is never
				// consumed here.
				if (!hasFocus()) requestFocus();
				break;
		}
		return super.onTouchEvent(ev);
	}

}
