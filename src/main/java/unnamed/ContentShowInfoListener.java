/*
 * On refresh, hands the view's last loaded content info to its context to apply.
 */
package unnamed;

import cn.zhui.client2973380.view.ContentShowView;

public final class ContentShowInfoListener implements RefreshCallback {
	private ContentShowView view;
	public ContentShowInfoListener(ContentShowView view) {
		this.view = view;
	}
	@Override
	public final void onRefresh() {
		view.context.applyContentInfo(view.contentshowInfo);
	}
}
