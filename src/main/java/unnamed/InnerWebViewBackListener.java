/*
 * Goes back one page in the inner WebView, or finishes the activity when there is no back history.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.InnerWebView;

public final class InnerWebViewBackListener implements View.OnClickListener {

	private InnerWebView		view;

	public InnerWebViewBackListener(InnerWebView v) {
		this.view = v;
	}

	@Override
	public final void onClick(View v) {
		if (view.webView.canGoBack()) {
			view.webView.goBack();
			// The forward icon is enabled when the view's forward list holds over one entry or the
			// WebView can go forward.
			if (view.historyforward.size() > 1
					|| view.webView.canGoForward()) {
				view.forward.setImageResource(R.drawable.btn_forward);
			} else {
				view.forward.setImageResource(R.drawable.btn_forward_disabled);
			}
		} else {
			view.context.finish();
		}
	}

}
