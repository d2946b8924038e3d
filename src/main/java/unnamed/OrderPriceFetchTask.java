package unnamed;

import cn.zhui.client2973380.view.WeShopOrderSubmitView;

/**
 * Runs on the thread started by ConfirmClickListener and queries with k(view) and g(view). The
 * result is handed back through i(view) as an OrderPriceUpdateTask.
 */
final class OrderPriceFetchTask implements Runnable {

    final ConfirmClickListener owner;

    OrderPriceFetchTask(ConfirmClickListener listener) {
        owner = listener;
    }

    @Override
    public final void run() {
        try {
            PriceQueryResponse localPriceQueryResponse = ApiHelper.queryPrice(
                    WeShopOrderSubmitView.a(owner.owner.view),
                    WeShopOrderSubmitView.e(owner.owner.view).itemCode,
                    WeShopOrderSubmitView.k(owner.owner.view),
                    WeShopOrderSubmitView.g(owner.owner.view),
                    WeShopOrderSubmitView.e(owner.owner.view).skuId);
            WeShopOrderSubmitView.i(owner.owner.view).post(
                    new OrderPriceUpdateTask(this, localPriceQueryResponse));
        } catch (Exception localException) {
            // A failed query is only logged and nothing is posted, so buyCount stays as it was.
            localException.printStackTrace();
        }
    }

}
