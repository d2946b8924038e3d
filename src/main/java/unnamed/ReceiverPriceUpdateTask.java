/*
 * Applies a requote after a receiver change on the UI thread. Unlike OrderPriceUpdateTask, it
 * adjusts the current total in place. For shipping and for promotion, when the response carries a
 * usable value, the old figure is taken out of the total, the new one is stored and added, and the
 * total label is redrawn. A failed status shows the response's message instead.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopOrderSubmitView;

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
            // The response is stored before either adjustment, even when neither block below
            // changes the total.
            WeShopOrderSubmitView.setPriceResponse(fetchTask.listener.view, response);
            // A shipping count of 0, a missing option or an empty value skips this block, so the
            // old shipping stays in the total and the label is not redrawn.
            if (response.shipping.count > 0 && response.shipping.option != null
                    && response.shipping.option.value != null
                    && !response.shipping.option.value.equals("")) {
                // subtractFromTotal(...) gets getShipping(view) before the new shipping value is passed
                // and addToTotal(...) gets it after; keep the setShipping(...) call between them.
                WeShopOrderSubmitView.subtractFromTotal(fetchTask.listener.view, WeShopOrderSubmitView.getShipping(fetchTask.listener.view));
                WeShopOrderSubmitView.setShipping(fetchTask.listener.view, Double
                        .parseDouble(response.shipping.option.value));
                WeShopOrderSubmitView.addToTotal(fetchTask.listener.view, WeShopOrderSubmitView.getShipping(fetchTask.listener.view));
                // The label is redrawn inside each block, so it updates only when that figure
                // changed, shown after getCurrency(view) with two decimals.
                WeShopOrderSubmitView.getTotalText(fetchTask.listener.view).setText(
                        WeShopOrderSubmitView.getCurrency(fetchTask.listener.view)
                                + String.format("%.2f", WeShopOrderSubmitView.getTotal(fetchTask.listener.view)));
            }

            // Same pattern for promotion, with getPromotion(view) around setPromotion(...); no usable value leaves
            // everything as it was.
            if (response.promotion != null && response.promotion.option != null
                    && !response.promotion.option.value.equals("")) {
                WeShopOrderSubmitView.subtractFromTotal(fetchTask.listener.view, WeShopOrderSubmitView.getPromotion(fetchTask.listener.view));
                WeShopOrderSubmitView.setPromotion(fetchTask.listener.view, Double
                        .parseDouble(response.promotion.option.value));
                WeShopOrderSubmitView.addToTotal(fetchTask.listener.view, WeShopOrderSubmitView.getPromotion(fetchTask.listener.view));
                WeShopOrderSubmitView.getTotalText(fetchTask.listener.view).setText(
                        WeShopOrderSubmitView.getCurrency(fetchTask.listener.view)
                                + String.format("%.2f", WeShopOrderSubmitView.getTotal(fetchTask.listener.view)));
            }

        } else {
            // A failed status changes no stored price; only the message is shown.
            WeShopOrderSubmitView.showError(fetchTask.listener.view,
                    WeShopOrderSubmitView.getActivity(fetchTask.listener.view),
                    response.status.message);
        }
    }

}
