/*
 * Handles touches on the inner web view's back handle and shares the anchor Y, canscroll and
 * change fields with the view's other touch code. A down event has to come first: it sets the
 * anchor and clears change, and moves act only while canscroll is true.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.InnerWebView;

public final class InnerWebViewGobackTouchListener implements View.OnTouchListener {

	private InnerWebView	view;

	public InnerWebViewGobackTouchListener(InnerWebView v) {
		this.view = v;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// A tap acts like the back button. A drag of more than 5 px moves this bar and the menu
		// vertically together.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			view.webviewtool_y = (int) event.getRawY();
			view.canscroll = true;
			view.change = false;
			break;
		}

		case MotionEvent.ACTION_UP: {
			if (!view.change) {
				if (view.webView.canGoBack()) {
					view.webView.goBack();
					// After going back, the forward icon is enabled if the view's own forward list
					// has over one entry or the WebView can go forward.
					if (view.historyforward.size() > 1
							|| view.webView.canGoForward()) {
						view.forward
								.setImageResource(R.drawable.btn_forward);
					} else {
						view.forward
								.setImageResource(R.drawable.btn_forward_disabled);
					}
				} else {
					view.context.finish();
				}
			}
			view.canscroll = false;
			break;
		}

		case MotionEvent.ACTION_MOVE: {
			int top = v.getTop();
			int bottom = v.getBottom();
			int left = v.getLeft();
			int right = v.getRight();

			int left2 = view.menu.getLeft();
			int right2 = view.menu.getRight();

			int _y = (int) event.getRawY() - view.webviewtool_y;

			top += _y;
			bottom += _y;

			if (view.canscroll
					&& (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom
							- v.getBottom()) > 5)) {
				// Example: height 60 and a drag to top -20 give top 0 and bottom 60.
				if (top < 0) {
					top = 0;
					bottom = 0 + v.getHeight();
				}
				if (bottom > view.screenHeight) {
					bottom = view.screenHeight;
					top = bottom - v.getHeight();
				}
				v.layout(left, top, right, bottom);
				view.menu.layout(left2, top, right2, bottom);
				// The anchor moves only when the bar moves, so moves below the threshold add up.
				view.webviewtool_y = (int) event.getRawY();
				view.change = true;
			}

			break;
		}

		default:
			break;
		}

		// Returning false leaves the event free for click handling.
		return false;
	}
}
