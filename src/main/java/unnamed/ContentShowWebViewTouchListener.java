/*
 * Touch listener on the content web view. Unless the action's display mode is 1, each touch hides
 * the toolbar and shows the menu and back buttons. Horizontal moves decide whether the enclosing
 * touch layout may take the gesture.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2973380.view.ContentShowView;

public final class ContentShowWebViewTouchListener implements
		View.OnTouchListener {
	private ContentShowView view;
	private ActionItem actionItem;
	public ContentShowWebViewTouchListener(ContentShowView view, ActionItem actionItem) {
		this.view = view;
		this.actionItem = actionItem;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (!(actionItem.displayMode == 1)) {
			view.toolbar.setVisibility(View.GONE);
			view.menu.setVisibility(View.VISIBLE);
			view.goback.setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			view.x1 = event.getX();
			if (!v.hasFocus())
				v.requestFocus();
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			view.x2 = event.getX();
			// Example: at scroll 0, a move from x1 100 to x2 150 gives -50, so the outer layout
			// stays touchable. Any other move makes it untouchable.
			if (!(v.getScrollX() == 0 && (view.x1 - view.x2) < 0)) {
				view.context.touchLayout.setTouchable(false);
			} else {
				view.context.touchLayout.setTouchable(true);
			}
			break;
		}
		case MotionEvent.ACTION_UP: {
			if (!v.hasFocus())
				v.requestFocus();
			break;
		}
		}
		// Returning false lets the web view handle the touch as well.
		return false;
	}
}
