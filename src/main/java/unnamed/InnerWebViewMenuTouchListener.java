/*
 * Lets the user drag the inner web view's floating menu button up and down, and the back button
 * moves with it. ACTION_DOWN records the start Y and allows dragging. ACTION_UP stops dragging,
 * and a release with no drag swaps the buttons for the toolbar unless the display mode is 1.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2973380.view.InnerWebView;

public final class InnerWebViewMenuTouchListener implements View.OnTouchListener {
	private InnerWebView webView;
	private ActionItem actionItem;
	public InnerWebViewMenuTouchListener(InnerWebView webView,
			ActionItem actionItem) {
		this.webView = webView;
		this.actionItem = actionItem;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			webView.webviewtool_y = (int) event.getRawY();
			webView.canscroll = true;
			webView.change = false;
			break;
		case MotionEvent.ACTION_MOVE:
			int nowY = (int) event.getRawY();
			int movedY = nowY - webView.webviewtool_y;
			int gobackLeft = webView.goback.getLeft();
			int left = v.getLeft();
			int top = v.getTop() + movedY;
			int gobackRight = webView.goback.getRight();
			int right = v.getRight();
			int bottom = v.getBottom() + movedY;
			if (webView.canscroll) {
				// Moves of 5 pixels or less are ignored, so small jitter still counts as a tap.
				// Example: a 3-pixel move leaves change false.
				if (Math.abs(top - v.getTop()) > 5
						|| Math.abs(bottom - v.getBottom()) > 5) {
					// keep the toolbar inside the screen
					if (top < 0) {
						top = 0;
						bottom = 0 + v.getHeight();
					}
					// Example: with a height of 80 and screenHeight 1000, a bottom of 1030 becomes
					// 1000 and top becomes 920.
					if (bottom > webView.screenHeight) {
						bottom = webView.screenHeight;
						top = bottom - v.getHeight();
					}
					v.layout(left, top, right, bottom);
					webView.goback.layout(gobackLeft, top, gobackRight, bottom);
					// Resetting the reference Y makes each move relative to the last applied
					// position.
					webView.webviewtool_y = (int) event.getRawY();
					webView.change = true;
				}
			}

			break;
		case MotionEvent.ACTION_UP:

			if (!webView.change && !(actionItem.displayMode == 1)) {
				webView.goback.setVisibility(View.GONE);
				webView.menu.setVisibility(View.GONE);
				webView.toolbar.setVisibility(View.VISIBLE);
			}
			webView.canscroll = false;
			break;
		}

		return false;
	}
}
