package unnamed;

import cn.zhui.client2973380.view.WeShopPersonalCenterView;

final class PersonalCenterFeedUpdateTask implements Runnable {

    private PersonalCenterFeedFetchTask owner;
    private OrderListResponse result;

    PersonalCenterFeedUpdateTask(PersonalCenterFeedFetchTask fetchTask,
            OrderListResponse response) {
        this.owner = fetchTask;
        this.result = response;
    }

    @Override
    public final void run() {

        // 将无数据的订单去除...
        for (int i = 0; i < result.orders.size(); i++) {
            if (((FeedItem) result.orders.get(i)).detail.content == null) {
                result.orders.remove(i);
                // Step back after remove so the element shifted into index i is checked too;
                // otherwise consecutive empty orders would be skipped.
                i--;
            }
        }

        WeShopPersonalCenterView.setCurrentPage(owner.view, result.paging.currentPage);
        WeShopPersonalCenterView.setTotalPage(owner.view, result.paging.pageCount);
        if (WeShopPersonalCenterView.getCurrentPage(owner.view) == WeShopPersonalCenterView.getTotalPage(owner.view))
            WeShopPersonalCenterView.getContentView(owner.view).allLoaded = true;
        else
            WeShopPersonalCenterView.getContentView(owner.view).allLoaded = false;

        WeShopPersonalCenterView.getLoadingDialog(owner.view).dismiss();
        WeShopPersonalCenterView.applyResponse(owner.view, result);
        // Later pages append to the item list and refresh the existing adapter. The first page goes
        // through setItems instead.
        if (WeShopPersonalCenterView.getCurrentPage(owner.view) > 1) {
            WeShopPersonalCenterView.getItemList(owner.view).addAll(result.orders);
            WeShopPersonalCenterView.getFeedAdapter(owner.view).notifyDataSetChanged();
        } else {
            WeShopPersonalCenterView.setItems(owner.view, result.orders);
            // A new FeedAdapter is built when no refresh is pending or no adapter exists. Otherwise the
            // existing adapter takes result.orders, then the pending refresh is cleared.
            if (!WeShopPersonalCenterView.isPendingRefresh(owner.view) || WeShopPersonalCenterView.getFeedAdapter(owner.view) == null) {
                WeShopPersonalCenterView.setFeedAdapter(owner.view, new FeedAdapter(
                        owner.view, WeShopPersonalCenterView.getActivity(owner.view), WeShopPersonalCenterView.getItemList(owner.view)));
                WeShopPersonalCenterView.getContentView(owner.view).setAdapter(
                        WeShopPersonalCenterView.getFeedAdapter(owner.view));
            } else {
                WeShopPersonalCenterView.getFeedAdapter(owner.view).items = result.orders;
                WeShopPersonalCenterView.getFeedAdapter(owner.view).notifyDataSetChanged();
                WeShopPersonalCenterView.setPendingRefresh(owner.view, false);
            }
        }
        // Visibility follows the whole item list, not this page, so an empty later page
        // still shows the list.
        if (WeShopPersonalCenterView.getItemList(owner.view).size() > 0) {
            WeShopPersonalCenterView.getEmptyView(owner.view).setVisibility(8);
            WeShopPersonalCenterView.getContentView(owner.view).setVisibility(0);
        } else {
            WeShopPersonalCenterView.getEmptyView(owner.view).setVisibility(0);
            WeShopPersonalCenterView.getContentView(owner.view).setVisibility(8);
        }
    }
}
