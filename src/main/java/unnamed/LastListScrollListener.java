/*
 * Loads the next page of the recent-chat list when the user reaches the bottom, showing the footer
 * view and running the list's load runnable on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopMessageLastListView;

/**
 * 最近聊天ListView滚动到底部加载监听器
 * 
 * 
 */
public final class LastListScrollListener implements ScrollListener {
	private WeShopMessageLastListView listView;

	public LastListScrollListener(WeShopMessageLastListView listView) {
		this.listView = listView;
	}

	public final void onScroll(int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// 列表未显示全部项目，且已滚动到最后一项时加载下一页
		if (visibleItemCount < totalItemCount) {
			// Example: 10 visible from index 30 with 40 in total meets the bottom test. A list
			// that fits on screen never triggers a load, and the page count and loading flag stop
			// repeat loads.
			if ((visibleItemCount + firstVisibleItem == totalItemCount)
					&& (WeShopMessageLastListView.getPage(this.listView) < WeShopMessageLastListView
							.getPageCount(this.listView))
					&& (!WeShopMessageLastListView.isLoading(this.listView))) {
				WeShopMessageLastListView.nextPage(this.listView);
				// Set here, not only in the runnable, so the next callback starts no second load.
				WeShopMessageLastListView.setLoading(this.listView, true);
				WeShopMessageLastListView.getFooterView(this.listView).setVisibility(View.VISIBLE);
				Runnable loadRunnable = WeShopMessageLastListView
						.getLoadRunnable(this.listView);
				new Thread(loadRunnable).start();
			}
		}
	}
}
