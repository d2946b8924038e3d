package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopMessageLastListView;

/**
 * Shows the loaded page of the latest conversations after the rows there, then its place among
 * the pages; the footer hides and the load ends.
 */
public final class LastListUpdateRunnable implements Runnable {
	private WeShopMessageLastListView listView;

	public LastListUpdateRunnable(WeShopMessageLastListView listView) {
		this.listView = listView;
	}

	public final void run() {
		MessageListResult lastList = WeShopMessageLastListView.getLastList(this.listView);
		WeShopMessageLastListView.getItems(this.listView).addAll(lastList.items);
		WeShopMessageLastListView.getAdapter(this.listView).notifyDataSetChanged();
		WeShopMessageLastListView.setPage(this.listView, lastList.paging.currentPage);
		WeShopMessageLastListView.setPageCount(this.listView, lastList.paging.pageCount);
		WeShopMessageLastListView.getFooterView(this.listView).setVisibility(View.GONE);
		WeShopMessageLastListView.setLoading(this.listView, false);
	}
}
