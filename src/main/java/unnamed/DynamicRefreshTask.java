/*
 * Reloads the feed from page 1 with 20 items and stores the returned page position, page count and
 * last-page flag on the view. After a two-second delay it posts DynamicRefreshPostRunnable with
 * the result to the view's handler, and otherwise it posts DynamicLoadEndRunnable.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopFriendDynamicView;

public final class DynamicRefreshTask implements Runnable {
	final WeShopFriendDynamicView view;

	public DynamicRefreshTask(WeShopFriendDynamicView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			// The request always asks for page 1, whatever the view's current page is. Unlike the
			// load-more task, this task keeps every item, including type-4 items that have no
			// attachment.
			FriendDynamicList result = ApiClient.fetchDynamicList(WeShopFriendDynamicView.getContext(this.view), 1, 20);
			if (result.status.success) {
				WeShopFriendDynamicView.setCurrentPage(this.view, result.pageInfo.currentPage);
				WeShopFriendDynamicView.setPageCount(this.view, result.pageInfo.pageCount);
				// The last page counts as loaded exactly when the current page equals the page
				// count.
				if (WeShopFriendDynamicView.getCurrentPage(this.view) == WeShopFriendDynamicView.getPageCount(this.view)) {
					WeShopFriendDynamicView.getLoadMoreState(this.view).lastPageLoaded = true;
				} else {
					WeShopFriendDynamicView.getLoadMoreState(this.view).lastPageLoaded = false;
				}
				WeShopFriendDynamicView.getHandler(this.view).postDelayed(new DynamicRefreshPostRunnable(this, result), 2000L);
			} else {
				// On an unsuccessful status or an exception the refresh only ends.
				WeShopFriendDynamicView.getHandler(this.view).post(new DynamicLoadEndRunnable(this.view));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			WeShopFriendDynamicView.getHandler(this.view).post(new DynamicLoadEndRunnable(this.view));
		}
	}
}
