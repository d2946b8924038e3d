package unnamed;

import cn.zhui.client2973380.view.WeShopMessageLastListView;

/**
 * 读取最近聊天列表
 * 
 * 
 */
public final class LastListLoadRunnable implements Runnable {
	final WeShopMessageLastListView listView;

	public LastListLoadRunnable(WeShopMessageLastListView listView) {
		this.listView = listView;
	}

	/**
	 * Runs on a worker thread and requests 20 conversations for the current page.
	 */
	public final void run() {
		// Set first so the scroll listener does not start a second load.
		WeShopMessageLastListView.setLoading(this.listView, true);
		try {
			MessageListResult lastList = ApiHelper.getLastMessages(
					WeShopMessageLastListView.getActivity(this.listView), 20,
					WeShopMessageLastListView.getPage(this.listView));
			WeShopMessageLastListView.setLastList(this.listView, lastList);
			if (!WeShopMessageLastListView.getLastList(this.listView).status.success) {
				// The page goes back and the flag is cleared, so scrolling asks for it again.
				WeShopMessageLastListView.setPage(this.listView,
						WeShopMessageLastListView.getPage(this.listView) - 1);
				WeShopMessageLastListView.setLoading(this.listView, false);
				WeShopMessageLastListView.getHandler(this.listView).post(
						new LastListStatusErrorRunnable(this));
			} else {
				WeShopMessageLastListView.postListUpdate(this.listView);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Cleared, with the page put back, before the error is posted, so scrolling can retry.
			WeShopMessageLastListView.setPage(this.listView,
					WeShopMessageLastListView.getPage(this.listView) - 1);
			WeShopMessageLastListView.setLoading(this.listView, false);
			WeShopMessageLastListView.getHandler(this.listView).post(
					new LastListLoadErrorRunnable(this, e));
		}
	}
}
