/*
 * Posted to the list view's handler when loading history throws; shows the exception's message
 * through the list view's showError.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopMessageHistroyListView;

/**
 * 读取历史记录错误
 * 
 * 
 */
final class HistoryLoadErrorRunnable implements Runnable {
	private HistoryLoadRunnable parent;
	private Exception error;

	HistoryLoadErrorRunnable(HistoryLoadRunnable parent, Exception error) {
		this.parent = parent;
		this.error = error;
	}

	public final void run() {
		WeShopMessageHistroyListView.showError(this.parent.listView,
				WeShopMessageHistroyListView.getActivity(this.parent.listView),
				this.error.getMessage());
	}
}
