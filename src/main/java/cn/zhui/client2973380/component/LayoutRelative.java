/*
 * Sends every touch through a gesture detector before the children; when the detector reports a
 * gesture, the hosting activity is finished and the touch is consumed. It also keeps a touch-down
 * flag, which other code sets and reads through the static helpers.
 */
package cn.zhui.client2973380.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.RelativeGestureListener;

/**
 * The container screens are shown in. A nearly horizontal swipe to the right goes back, while
 * gestures and swipes are enabled; a view that scrolls sideways itself turns swipes off.
 */
public class LayoutRelative extends RelativeLayout {
	public boolean gestureEnabled = true;
	public boolean swipeEnabled = true;
	private boolean touchDown;
	private Object swipeTarget;
	private GestureDetector detector;

	public LayoutRelative(Context context) {
		super(context);
		detector = new GestureDetector(context, new RelativeGestureListener(this));
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new RelativeGestureListener(this));
	}

	/**
	 * Changes only swipeEnabled; gestureEnabled keeps its value.
	 */
	public void setTouchable(boolean touchable) {
		swipeEnabled = touchable;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The flag is cleared when a touch ends or is cancelled, so it can only be true during a
		// touch.
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
			touchDown = false;
		// Finishes only when the context is an Activity; otherwise the touch goes on to the
		// children as usual.
		if (detector.onTouchEvent(event) && getContext() instanceof Activity) {
			((Activity) getContext()).finish();
			return true;
		}
		return super.dispatchTouchEvent(event);
	}

	public static void setTouchDown(LayoutRelative layout, boolean down) {
		layout.touchDown = down;
	}

	public static boolean isTouchDown(LayoutRelative layout) {
		return layout.touchDown;
	}

	public static Object getSwipeTarget(LayoutRelative layout) {
		return layout.swipeTarget;
	}
}
