/*
 * Posted when the server reports that loading history failed; shows the status message kept in the
 * list view's history result through showError.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopMessageHistroyListView;

/**
 * 显示服务端返回的读取历史记录错误信息
 * 
 * 
 */
final class HistoryStatusErrorRunnable implements Runnable {
	private HistoryLoadRunnable parent;

	HistoryStatusErrorRunnable(HistoryLoadRunnable parent) {
		this.parent = parent;
	}

	public final void run() {
		WeShopMessageHistroyListView.showError(this.parent.listView,
				WeShopMessageHistroyListView.getActivity(this.parent.listView),
				WeShopMessageHistroyListView.getHistory(this.parent.listView).result.message);
	}
}
