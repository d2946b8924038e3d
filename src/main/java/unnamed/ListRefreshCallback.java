/*
 * Forwards each refresh notification to updateState on the list it was built with.
 */
package unnamed;

import cn.zhui.client2973380.view.CListFullView;

public final class ListRefreshCallback implements RefreshCallback {
	private CListFullView listView;

	public ListRefreshCallback(CListFullView listView) {
		this.listView = listView;
	}

	@Override
	public final void onRefresh() {
		CListFullView.updateState(listView);
	}
}
