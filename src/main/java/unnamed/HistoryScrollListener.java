package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2973380.view.WeShopMessageHistroyListView;

/**
 * 聊天记录ListView滚动监听，滚动到顶部时加载更早的记录
 * 
 * 
 */
public final class HistoryScrollListener implements AbsListView.OnScrollListener {
	private WeShopMessageHistroyListView listView;

	public HistoryScrollListener(WeShopMessageHistroyListView listView) {
		this.listView = listView;
	}

	public final void onScroll(AbsListView view,
			int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Loads only when the top row is visible, pages remain, and no load is in flight.
		if ((WeShopMessageHistroyListView.getPage(this.listView) < WeShopMessageHistroyListView
				.getPageCount(this.listView))
				&& (!WeShopMessageHistroyListView
						.isLoading(this.listView))
				&& (firstVisibleItem == 0)) {
			// The page is advanced and the flag set before the thread starts, so the runnable
			// requests the new page and later callbacks start no second load.
			WeShopMessageHistroyListView.nextPage(this.listView);
			WeShopMessageHistroyListView.setLoading(this.listView, true);
			Runnable loadRunnable = WeShopMessageHistroyListView
					.getLoadRunnable(this.listView);
			new Thread(loadRunnable).start();
		}
	}

	public final void onScrollStateChanged(AbsListView view,
			int scrollState) {
	}
}
