package unnamed;

import cn.zhui.client2973380.view.WeShopMessageHistroyListView;

/**
 * 读取历史消息记录的异步任务
 * 
 * 
 */
public final class HistoryLoadRunnable implements Runnable {
	final WeShopMessageHistroyListView listView;

	public HistoryLoadRunnable(WeShopMessageHistroyListView listView) {
		this.listView = listView;
	}

	/**
	 * Runs on a worker thread and requests 10 messages for the current page.
	 */
	public final void run() {
		// Set first so the scroll listener and the adapter do not start another load.
		WeShopMessageHistroyListView.setLoading(this.listView, true);
		try {
			MessageHistoryList historyList = ApiHelper
					.getMessageHistory(WeShopMessageHistroyListView.getActivity(this.listView),
							WeShopMessageHistroyListView
									.getTarget(this.listView).actionParam, 10,
							WeShopMessageHistroyListView
									.getPage(this.listView));
			WeShopMessageHistroyListView.setHistory(this.listView,
					historyList);
			if (!WeShopMessageHistroyListView
					.getHistory(this.listView).result.success) {
				// The page goes back and the flag is cleared, so a later scroll or retry asks for
				// the same page again.
				WeShopMessageHistroyListView.setPage(this.listView,
						WeShopMessageHistroyListView.getPage(this.listView) - 1);
				WeShopMessageHistroyListView.setLoading(this.listView, false);
				WeShopMessageHistroyListView.getHandler(this.listView)
						.post(new HistoryStatusErrorRunnable(this));
				return;
			}
			// 读取成功，刷新列表
			WeShopMessageHistroyListView.postHistoryUpdate(this.listView);
			return;
		} catch (Exception e) {
			// Cleared, with the page put back, before the error is posted, so a later scroll or
			// retry loads the same page again.
			WeShopMessageHistroyListView.setPage(this.listView,
					WeShopMessageHistroyListView.getPage(this.listView) - 1);
			WeShopMessageHistroyListView.setLoading(this.listView, false);
			WeShopMessageHistroyListView.getHandler(this.listView).post(
					new HistoryLoadErrorRunnable(this, e));
		}
	}
}
