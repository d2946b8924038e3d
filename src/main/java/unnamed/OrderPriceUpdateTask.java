/*
 * Applies a price quote from OrderPriceFetchTask on the UI thread. On success it stores the
 * response and takes shipping and promotion from it, each 0.0 when absent or empty. If the
 * count-changed flag is still set, it recomputes the total, commits the pending count to the
 * item's buyCount and refreshes the total and count labels. A failed status shows the response's
 * message through showError instead.
 */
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
            WeShopOrderSubmitView.setPriceResponse(fetchTask.owner.owner.view, response);
            // Shipping is used only when the response lists at least one option with a non-empty
            // value; a count of 0 gives 0.0 even if an option value is present.
            if (response.shipping.count > 0 && response.shipping.option != null
                    && response.shipping.option.value != null && !response.shipping.option.value.equals(""))
                WeShopOrderSubmitView.setShipping(fetchTask.owner.owner.view, Double
                        .parseDouble(response.shipping.option.value));
            else
                WeShopOrderSubmitView.setShipping(fetchTask.owner.owner.view, 0.0);

            // Promotion needs no count, only a present option with a non-empty value; the parsed
            // figure is subtracted in the total below.
            if (response.promotion != null && response.promotion.option != null
                    && !response.promotion.option.value.equals(""))
                WeShopOrderSubmitView.setPromotion(fetchTask.owner.owner.view, Double
                        .parseDouble(response.promotion.option.value));
            else
                WeShopOrderSubmitView.setPromotion(fetchTask.owner.owner.view, 0.0);

            if (WeShopOrderSubmitView.isCountChanged(fetchTask.owner.owner.view)) {
                // The flag is cleared before the total is computed, so a later response for the
                // same count leaves the total and labels alone.
                WeShopOrderSubmitView.setCountChanged(fetchTask.owner.owner.view, false);
                // Example: price.value "12.50", getPendingCount(view) 3, getPromotion(view) 5.0 and
                // getShipping(view) 8.0 give 12.50 × 3 − 5.0 + 8.0 = 40.50. It is shown after
                // getCurrency(view) with two decimals.
                WeShopOrderSubmitView.setTotal(fetchTask.owner.owner.view, Double
                        .parseDouble(WeShopOrderSubmitView.getItem(
                                fetchTask.owner.owner.view).price.value)
                        * WeShopOrderSubmitView.getPendingCount(fetchTask.owner.owner.view)
                        - WeShopOrderSubmitView.getPromotion(fetchTask.owner.owner.view)
                        + WeShopOrderSubmitView.getShipping(fetchTask.owner.owner.view));
                WeShopOrderSubmitView.getTotalText(fetchTask.owner.owner.view).setText(
                        WeShopOrderSubmitView.getCurrency(fetchTask.owner.owner.view)
                                + String.format("%.2f", WeShopOrderSubmitView.getTotal(fetchTask.owner.owner.view)));
                // Only here does the pending count become the committed buyCount, so a failed
                // query or an unchanged count keeps the old one.
                WeShopOrderSubmitView.getItem(fetchTask.owner.owner.view).buyCount = WeShopOrderSubmitView.getPendingCount(fetchTask.owner.owner.view);

                WeShopOrderSubmitView.getCountText(fetchTask.owner.owner.view).setText(
                        WeShopOrderSubmitView.getPendingCount(fetchTask.owner.owner.view) + "");
            }
        } else {
            WeShopOrderSubmitView.showError(fetchTask.owner.owner.view,
                    WeShopOrderSubmitView.getActivity(fetchTask.owner.owner.view),
                    response.status.message);
        }
    }

}
