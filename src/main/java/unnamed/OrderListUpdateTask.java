package unnamed;

import cn.zhui.client2973380.view.WeShopPersonalCenterView;

final class OrderListUpdateTask implements Runnable {

    private OrderListFetchTask owner;
    private OrderListResponse result;

    OrderListUpdateTask(OrderListFetchTask fetchTask,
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

        WeShopPersonalCenterView.a(owner.view, result.paging.currentPage);
        WeShopPersonalCenterView.b(owner.view, result.paging.pageCount);
        if (WeShopPersonalCenterView.d(owner.view) == WeShopPersonalCenterView.e(owner.view))
            WeShopPersonalCenterView.f(owner.view).allLoaded = true;
        else
            WeShopPersonalCenterView.f(owner.view).allLoaded = false;

        WeShopPersonalCenterView.g(owner.view).dismiss();
        WeShopPersonalCenterView.a(owner.view, result);
        // Later pages append to h(view) and refresh the existing adapter. The first page goes
        // through a(view, result.orders) instead.
        if (WeShopPersonalCenterView.d(owner.view) > 1) {
            WeShopPersonalCenterView.h(owner.view).addAll(result.orders);
            WeShopPersonalCenterView.i(owner.view).notifyDataSetChanged();
        } else {
            WeShopPersonalCenterView.a(owner.view, result.orders);
            // A new FeedAdapter is built when j(view) is false or no adapter exists. Otherwise the
            // existing adapter takes result.orders, then a(view, false) runs.
            if (!WeShopPersonalCenterView.j(owner.view) || WeShopPersonalCenterView.i(owner.view) == null) {
                WeShopPersonalCenterView.a(owner.view, new FeedAdapter(
                        owner.view, WeShopPersonalCenterView.c(owner.view), WeShopPersonalCenterView.h(owner.view)));
                WeShopPersonalCenterView.f(owner.view).setAdapter(
                        WeShopPersonalCenterView.i(owner.view));
            } else {
                WeShopPersonalCenterView.i(owner.view).items = result.orders;
                WeShopPersonalCenterView.i(owner.view).notifyDataSetChanged();
                WeShopPersonalCenterView.a(owner.view, false);
            }
        }
        // Visibility follows the whole list in h(view), not this page, so an empty later page
        // still shows the list.
        if (WeShopPersonalCenterView.h(owner.view).size() > 0) {
            WeShopPersonalCenterView.k(owner.view).setVisibility(8);
            WeShopPersonalCenterView.f(owner.view).setVisibility(0);
        } else {
            WeShopPersonalCenterView.k(owner.view).setVisibility(0);
            WeShopPersonalCenterView.f(owner.view).setVisibility(8);
        }
    }
}
