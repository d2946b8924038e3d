/*
 * Moves the inner WebView forward one page on tap, and does nothing when it has no forward
 * history.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.InnerWebView;

public final class InnerWebViewForwardListener implements View.OnClickListener {

	private InnerWebView		view;

	public InnerWebViewForwardListener(InnerWebView v) {
		this.view = v;
	}

	@Override
	public final void onClick(View v) {
		if (view.webView.canGoForward()) {
			view.webView.goForward();
		}
	}

}
