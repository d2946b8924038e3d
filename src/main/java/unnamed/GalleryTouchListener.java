/*
 * Marks the owning gallery as touched in the layout's touch-state list while a finger is down or
 * moving. It clears the mark when the finger lifts.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2973380.component.ModulePageLayout;

final class GalleryTouchListener implements View.OnTouchListener {
	private GalleryPageView owner;

	GalleryTouchListener(GalleryPageView v, ModulePageLayout layout) {
		owner = v;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_MOVE) {
			ModulePageLayout.galleryTouchStates(owner.layout).set(owner.index, true);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			ModulePageLayout.galleryTouchStates(owner.layout).set(owner.index, false);
		}

		// Returning false lets the gallery still handle the event. Actions other than down, move
		// and up leave the flag unchanged.
		return false;
	}
}
