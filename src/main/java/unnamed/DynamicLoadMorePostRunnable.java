/*
 * Applies a fetched next page on the handler's thread: it appends the page's items to the view's
 * feed list, points the adapter at that list, redraws it and ends the load.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopFriendDynamicView;

final class DynamicLoadMorePostRunnable implements Runnable {
    private DynamicLoadMoreTask task;
    private FriendDynamicList result;

    DynamicLoadMorePostRunnable(DynamicLoadMoreTask task, FriendDynamicList result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        if (this.result.items.size() > 0) {
            WeShopFriendDynamicView.getFeedItems(this.task.view).addAll(this.result.items);
        }
        // The adapter is rebound even when nothing was appended, so it always shows the view's
        // current list before the redraw.
        WeShopFriendDynamicView.getAdapter(this.task.view).items = WeShopFriendDynamicView.getFeedItems(this.task.view);
        WeShopFriendDynamicView.getAdapter(this.task.view).notifyDataSetChanged();
        WeShopFriendDynamicView.onLoadComplete(this.task.view);
    }
}
