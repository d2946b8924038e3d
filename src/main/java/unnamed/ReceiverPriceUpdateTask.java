package unnamed;

import cn.zhui.client2973380.view.WeShopOrderSubmitView;

/**
 * Applies a price response after a receiver change. Unlike OrderPriceUpdateTask, it never passes
 * 0.0 for missing values and never touches buyCount.
 */
final class ReceiverPriceUpdateTask implements Runnable {

    private PriceQueryResponse response;
    private ReceiverPriceFetchTask fetchTask;

    ReceiverPriceUpdateTask(ReceiverPriceFetchTask fetchTask,
            PriceQueryResponse response) {
        this.fetchTask = fetchTask;
        this.response = response;
    }

    @Override
    public final void run() {

        if (response.status.success) {
            WeShopOrderSubmitView.a(fetchTask.listener.view, response);
            // A missing or empty shipping value skips this block, keeping the earlier shipping
            // value and the shown total.
            if (response.shipping.count > 0 && response.shipping.option != null
                    && response.shipping.option.value != null
                    && !response.shipping.option.value.equals("")) {
                // d(view) gets n(view) before the new shipping value is passed and e(view) gets it
                // after; keep the a(...) call between them.
                WeShopOrderSubmitView.d(fetchTask.listener.view, WeShopOrderSubmitView.n(fetchTask.listener.view));
                WeShopOrderSubmitView.a(fetchTask.listener.view, Double
                        .parseDouble(response.shipping.option.value));
                WeShopOrderSubmitView.e(fetchTask.listener.view, WeShopOrderSubmitView.n(fetchTask.listener.view));
                WeShopOrderSubmitView.q(fetchTask.listener.view).setText(
                        WeShopOrderSubmitView.o(fetchTask.listener.view)
                                + String.format("%.2f", WeShopOrderSubmitView.p(fetchTask.listener.view)));
            }

            // Same pattern for promotion, with m(view) around b(...); no usable value leaves
            // everything as it was.
            if (response.promotion != null && response.promotion.option != null
                    && !response.promotion.option.value.equals("")) {
                WeShopOrderSubmitView.d(fetchTask.listener.view, WeShopOrderSubmitView.m(fetchTask.listener.view));
                WeShopOrderSubmitView.b(fetchTask.listener.view, Double
                        .parseDouble(response.promotion.option.value));
                WeShopOrderSubmitView.e(fetchTask.listener.view, WeShopOrderSubmitView.m(fetchTask.listener.view));
                WeShopOrderSubmitView.q(fetchTask.listener.view).setText(
                        WeShopOrderSubmitView.o(fetchTask.listener.view)
                                + String.format("%.2f", WeShopOrderSubmitView.p(fetchTask.listener.view)));
            }

        } else {
            WeShopOrderSubmitView.a(fetchTask.listener.view,
                    WeShopOrderSubmitView.a(fetchTask.listener.view),
                    response.status.message);
        }
    }

}
