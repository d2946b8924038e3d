/*
 * Watches touches on the inner page to show the menu and back bar, and to decide whether the outer
 * touch layout may take the gesture.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2973380.view.InnerWebView;

public final class InnerWebViewTouchListener implements View.OnTouchListener {

	private InnerWebView	view;
	private ActionItem		item;

	public InnerWebViewTouchListener(InnerWebView v, ActionItem item) {
		this.view = v;
		this.item = item;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent event) {
		// For any kind other than 1, every touch event hides the toolbar and shows the menu and
		// back bar.
		if (item.kind != 1) {
			view.toolbar.setVisibility(View.GONE);
			view.menu.setVisibility(View.VISIBLE);
			view.goback.setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			view.x1 = event.getX();
			break;
		}
		case MotionEvent.ACTION_UP: {
			if (!paramView.hasFocus()) {
				paramView.requestFocus();
			}
			if (!paramView.hasFocus()) {
				paramView.requestFocus();
			}
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			view.x2 = event.getX();
			// 页面未横向滚动且向右滑动时才允许外层处理触摸
			if (paramView.getScrollX() == 0 && view.x1 - view.x2 < 0.0F) {
				view.context.touchLayout.setTouchable(true);
			}else {
				view.context.touchLayout.setTouchable(false);
			}
		}
		}
		return false;
	}
}
