/*
 * Reload callback that reloads the list it was built with through CListFullView.reload.
 */
package unnamed;

import cn.zhui.client2973380.view.CListFullView;

public final class ListReloadCallback implements ReloadCallback {
	private CListFullView listView; 

	public ListReloadCallback(CListFullView listView) {
		this.listView = listView;
	}

	@Override
	public final void onReload() {
		CListFullView.reload(listView);
	}
}
