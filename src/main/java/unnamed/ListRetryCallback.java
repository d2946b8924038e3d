/*
 * Retry callback with the same effect as ListReloadCallback: it calls CListFullView.reload on its
 * list.
 */
package unnamed;

import cn.zhui.client2973380.view.CListFullView;

public final class ListRetryCallback implements ReloadCallback {
	private CListFullView listView;

	public ListRetryCallback(CListFullView listView) {
		this.listView = listView;
	}

	@Override
	public final void onReload() {
		CListFullView.reload(listView);
	}
}
