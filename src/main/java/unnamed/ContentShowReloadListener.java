/*
 * Reload callback that reloads the page in the content web view.
 */
package unnamed;

import cn.zhui.client2973380.view.ContentShowView;

public final class ContentShowReloadListener implements ReloadCallback {
	private ContentShowView view;
	public ContentShowReloadListener(ContentShowView view) {
		this.view = view;
	}
	@Override
	public final void onReload() {
		view.webView.reload();
	}
}
