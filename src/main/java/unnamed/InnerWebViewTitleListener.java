/*
 * On refresh, restores the hosting screen's title to the inner web view's OrgTitle.
 */
package unnamed;

import cn.zhui.client2973380.view.InnerWebView;

public final class InnerWebViewTitleListener implements RefreshCallback {

	private InnerWebView		view;

	public InnerWebViewTitleListener(InnerWebView v) {
		this.view = v;
	}

	@Override
	public final void onRefresh() {
		view.context.showTitle(view.OrgTitle, null);
	}

}
