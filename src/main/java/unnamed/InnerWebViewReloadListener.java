/*
 * Reloads the current page of the inner web view's WebView when the reload control is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.InnerWebView;

public final class InnerWebViewReloadListener implements View.OnClickListener {

	private InnerWebView		view;

	public InnerWebViewReloadListener(InnerWebView v) {
		this.view = v;
	}

	@Override
	public final void onClick(View v) {
		view.webView.reload();
	}

}
