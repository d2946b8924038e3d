/*
 * Applies a refreshed first page on the handler's thread: it resets the current page to 1,
 * replaces the view's feed list with the result's items, rebinds and redraws the adapter, and ends
 * the load.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopFriendDynamicView;

final class DynamicRefreshPostRunnable implements Runnable {
    private DynamicRefreshTask task;
    private FriendDynamicList result;

    DynamicRefreshPostRunnable(DynamicRefreshTask task, FriendDynamicList result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopFriendDynamicView.setCurrentPage(this.task.view, 1);
        // The old list is emptied before the view switches to the result's list, so any other
        // holder of the old list sees it empty.
        WeShopFriendDynamicView.getFeedItems(this.task.view).clear();
        WeShopFriendDynamicView.setFeedItems(this.task.view, this.result.items);
        WeShopFriendDynamicView.getAdapter(this.task.view).items = WeShopFriendDynamicView.getFeedItems(this.task.view);
        WeShopFriendDynamicView.getAdapter(this.task.view).notifyDataSetChanged();
        WeShopFriendDynamicView.onLoadComplete(this.task.view);
    }
}
