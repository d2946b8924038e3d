package unnamed;

import android.view.MotionEvent;

/**
 * How far a page is pulled down past its top: offset is below 0 while the finger, having started
 * on the page's top, moves down (in pixels, from where it went down).
 */
public final class PullState {
	public int offset;
	private float startY;
	private boolean fromTop;

	/**
	 * Follows a touch before the page gets it; atTop tells that the page shows its top.
	 */
	public void track(MotionEvent event, boolean atTop) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			startY = event.getY();
			fromTop = atTop;
			offset = 0;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && fromTop) {
			offset = (int) Math.min(0, startY - event.getY());
		}
	}
}
