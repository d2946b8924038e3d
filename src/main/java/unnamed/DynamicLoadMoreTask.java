/*
 * Fetches the page that the view's current page names, 20 items at a time, and stores the returned
 * page position and page count on the view. It derives the last-page flag from those two values
 * and drops unusable items. It then posts DynamicLoadMorePostRunnable with the filtered result to
 * the view's handler after two seconds. On an unsuccessful status or an exception it steps the
 * current page back by one and posts DynamicLoadEndRunnable.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopFriendDynamicView;

public final class DynamicLoadMoreTask implements Runnable {
	final WeShopFriendDynamicView view;

	public DynamicLoadMoreTask(WeShopFriendDynamicView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			FriendDynamicList result = ApiClient.fetchDynamicList(WeShopFriendDynamicView.getContext(this.view), WeShopFriendDynamicView.getCurrentPage(this.view), 20);
			if (result.status.success) {
				WeShopFriendDynamicView.setCurrentPage(this.view, result.pageInfo.currentPage);
				WeShopFriendDynamicView.setPageCount(this.view, result.pageInfo.pageCount);
				// Only an exact match sets the flag: page 3 of 3 marks the last page loaded, and
				// page 2 of 3 clears it.
				if (WeShopFriendDynamicView.getCurrentPage(this.view) == WeShopFriendDynamicView.getPageCount(this.view)) {
					WeShopFriendDynamicView.getLoadMoreState(this.view).lastPageLoaded = true;
				} else {
					WeShopFriendDynamicView.getLoadMoreState(this.view).lastPageLoaded = false;
				}
				// Drop items of type 4 that carry no attachment
				for (int i = 0; i < result.items.size(); i++) {
					if (result.items.get(i).type == 4 && result.items.get(i).content.attachment == null) {
						result.items.remove(i);
						// After a removal the index steps back, so the next pass checks the item
						// that shifted into slot i. With types [4, 4, 1], both type-4 items
						// without an attachment are removed.
						i--;
					}
				}
				WeShopFriendDynamicView.getHandler(this.view).postDelayed(new DynamicLoadMorePostRunnable(this, result), 2000L);
			} else {
				// A failed page goes back, to be asked for again on the next scroll; the load ends.
				WeShopFriendDynamicView.setCurrentPage(this.view, WeShopFriendDynamicView.getCurrentPage(this.view) - 1);
				WeShopFriendDynamicView.getHandler(this.view).post(new DynamicLoadEndRunnable(this.view));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// This is the same rollback as for an unsuccessful status, so after an exception the
			// same page is requested again.
			WeShopFriendDynamicView.setCurrentPage(this.view, WeShopFriendDynamicView.getCurrentPage(this.view) - 1);
			WeShopFriendDynamicView.getHandler(this.view).post(new DynamicLoadEndRunnable(this.view));
		}
	}
}
