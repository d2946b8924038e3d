/*
 * Applies a fetched product page to the personal center view. It stores the follow and fans
 * counts, marks the content view fully loaded when the current page equals the total page count,
 * dismisses the loading dialog and hands the response to applyResponse. Page 1 replaces the items,
 * while later pages append to the item list and rebuild the pairs shown by the pair adapter. At
 * the end, the content view or the empty view is shown depending on the item list.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopPersonalCenterView;

final class PersonalCenterProductsUpdateTask implements Runnable {
    private PersonalCenterProductsFetchTask holder;
    private OrderListResponse response;

    PersonalCenterProductsUpdateTask(PersonalCenterProductsFetchTask parent, OrderListResponse response) {
        this.holder = parent;
        this.response = response;
    }

    public final void run() {
        WeShopPersonalCenterView.setFollowCount(this.holder.view, this.response.counts.followCount);
        WeShopPersonalCenterView.setFansCount(this.holder.view, this.response.counts.fansCount);
        // For example, page 3 of 3 sets allLoaded to true, and page 2 of 3 sets it to false.
        if (WeShopPersonalCenterView.getCurrentPage(this.holder.view) == WeShopPersonalCenterView.getTotalPage(this.holder.view)) {
            WeShopPersonalCenterView.getContentView(this.holder.view).allLoaded = true;
        } else {
            WeShopPersonalCenterView.getContentView(this.holder.view).allLoaded = false;
        }
        WeShopPersonalCenterView.getLoadingDialog(this.holder.view).dismiss();
        WeShopPersonalCenterView.applyResponse(this.holder.view, this.response);
        if (WeShopPersonalCenterView.getCurrentPage(this.holder.view) > 1) {
            WeShopPersonalCenterView.getItemList(this.holder.view).addAll(this.response.items);
            // The pairs are recomputed over the whole accumulated list, not just the new
            // items, before the adapter is pointed at the pairs.
            WeShopPersonalCenterView.setPairs(this.holder.view, WeShopPersonalCenterView.toPairs(this.holder.view, WeShopPersonalCenterView.getItemList(this.holder.view)));
            WeShopPersonalCenterView.getPairAdapter(this.holder.view).items = WeShopPersonalCenterView.getPairs(this.holder.view);
            WeShopPersonalCenterView.getPairAdapter(this.holder.view).notifyDataSetChanged();
        } else {
            WeShopPersonalCenterView.setItems(this.holder.view, this.response.items);
            // On page 1 the pairs are rebuilt only when a refresh is pending and the pair adapter
            // exists; the flag is cleared so a later page 1 skips the rebuild unless it is set
            // again.
            if (WeShopPersonalCenterView.isPendingRefresh(this.holder.view) && WeShopPersonalCenterView.getPairAdapter(this.holder.view) != null) {
                WeShopPersonalCenterView.setPendingRefresh(this.holder.view, false);
                WeShopPersonalCenterView.setPairs(this.holder.view, WeShopPersonalCenterView.toPairs(this.holder.view, this.response.items));
                WeShopPersonalCenterView.getPairAdapter(this.holder.view).items = WeShopPersonalCenterView.getPairs(this.holder.view);
                WeShopPersonalCenterView.getPairAdapter(this.holder.view).notifyDataSetChanged();
            }
        }
        // A non-empty item list shows the content view and hides the empty view; an empty list
        // does the reverse.
        if (WeShopPersonalCenterView.getItemList(this.holder.view).size() > 0) {
            WeShopPersonalCenterView.getContentView(this.holder.view).setVisibility(0);
            WeShopPersonalCenterView.getEmptyView(this.holder.view).setVisibility(8);
            return;
        }
        WeShopPersonalCenterView.getEmptyView(this.holder.view).setVisibility(0);
        WeShopPersonalCenterView.getContentView(this.holder.view).setVisibility(8);
    }
}
