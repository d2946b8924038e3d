/*
 * Gesture listener for a LayoutRelative that acts only while both its gestureEnabled and
 * swipeEnabled flags are set. A down marks the layout as touched down. A scroll reports whether
 * the motion so far is a nearly flat swipe to the right.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.zhui.client2973380.component.LayoutRelative;

public final class RelativeGestureListener extends GestureDetector.SimpleOnGestureListener {
	private LayoutRelative relative;

	public RelativeGestureListener(LayoutRelative layoutRelative) {
		this.relative = layoutRelative;
	}

	@Override
	public final boolean onDown(MotionEvent e) {
		if (this.relative.gestureEnabled && this.relative.swipeEnabled) {
			LayoutRelative.setTouchDown(this.relative, true);
		}
		// SimpleOnGestureListener.onDown returns false, so the down itself is not claimed here.
		return super.onDown(e);
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		boolean back = false;
		if ((e1 != null) && (e2 != null)) {
			if (this.relative.gestureEnabled && this.relative.swipeEnabled) {
				if ((LayoutRelative.isTouchDown(this.relative))
						|| (LayoutRelative.getSwipeTarget(this.relative) == null)) {
					back = false;
				} else {
					LayoutRelative.getSwipeTarget(this.relative);
					back = false;
				}

				// a nearly horizontal swipe to the right
				if (((e1.getX() - e2.getX() < 0.0F) && (Math.abs(e1.getY()
						- e2.getY()) < 6.0F)) && (!back)) {
					// For example, from (100, 200) to (160, 203) x grows by 60 and y moves 3
					// pixels, under the 6-pixel limit, so true is returned. A vertical drift of 6
					// or more returns false.
					back = true;
				}
				return back;

			}

		}
		return back;
	}
}
