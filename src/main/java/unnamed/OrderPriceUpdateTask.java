package unnamed;

import cn.zhui.client2973380.view.WeShopOrderSubmitView;

final class OrderPriceUpdateTask implements Runnable {

    private PriceQueryResponse response;
    private OrderPriceFetchTask fetchTask;

    OrderPriceUpdateTask(OrderPriceFetchTask fetchTask,
            PriceQueryResponse response) {
        this.fetchTask = fetchTask;
        this.response = response;
    }

    @Override
    public final void run() {

        if (response.status.success) {
            WeShopOrderSubmitView.a(fetchTask.owner.owner.view, response);
            // A missing or empty shipping option passes 0.0, replacing the earlier value.
            // ReceiverPriceUpdateTask instead leaves it untouched.
            if (response.shipping.count > 0 && response.shipping.option != null
                    && response.shipping.option.value != null && !response.shipping.option.value.equals(""))
                WeShopOrderSubmitView.a(fetchTask.owner.owner.view, Double
                        .parseDouble(response.shipping.option.value));
            else
                WeShopOrderSubmitView.a(fetchTask.owner.owner.view, 0.0);

            // Promotion follows the same rule: no usable value passes 0.0.
            if (response.promotion != null && response.promotion.option != null
                    && !response.promotion.option.value.equals(""))
                WeShopOrderSubmitView.b(fetchTask.owner.owner.view, Double
                        .parseDouble(response.promotion.option.value));
            else
                WeShopOrderSubmitView.b(fetchTask.owner.owner.view, 0.0);

            // Total, buyCount and count text change only when this check passes. Otherwise only
            // the response, shipping and promotion calls above run.
            if (WeShopOrderSubmitView.l(fetchTask.owner.owner.view)) {
                WeShopOrderSubmitView.a(fetchTask.owner.owner.view, false);
                // Example: price.value "12.50", k(view) 3, m(view) 5.0 and n(view) 8.0 give 12.50
                // × 3 − 5.0 + 8.0 = 40.50. It is shown after o(view) with two decimals.
                WeShopOrderSubmitView.c(fetchTask.owner.owner.view, Double
                        .parseDouble(WeShopOrderSubmitView.e(
                                fetchTask.owner.owner.view).price.value)
                        * WeShopOrderSubmitView.k(fetchTask.owner.owner.view)
                        - WeShopOrderSubmitView.m(fetchTask.owner.owner.view)
                        + WeShopOrderSubmitView.n(fetchTask.owner.owner.view));
                WeShopOrderSubmitView.q(fetchTask.owner.owner.view).setText(
                        WeShopOrderSubmitView.o(fetchTask.owner.owner.view)
                                + String.format("%.2f", WeShopOrderSubmitView.p(fetchTask.owner.owner.view)));
                // buyCount, which OrderSubmitTask sends, is updated here, after a successful
                // query.
                WeShopOrderSubmitView.e(fetchTask.owner.owner.view).buyCount = WeShopOrderSubmitView.k(fetchTask.owner.owner.view);

                WeShopOrderSubmitView.r(fetchTask.owner.owner.view).setText(
                        WeShopOrderSubmitView.k(fetchTask.owner.owner.view) + "");
            }
        } else {
            // On failure nothing else is touched; the status message is passed to the view.
            WeShopOrderSubmitView.a(fetchTask.owner.owner.view,
                    WeShopOrderSubmitView.a(fetchTask.owner.owner.view),
                    response.status.message);
        }
    }

}
