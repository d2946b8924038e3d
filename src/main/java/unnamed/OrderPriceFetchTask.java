package unnamed;

import cn.zhui.client2973380.view.WeShopOrderSubmitView;

/**
 * Runs on the thread started by ConfirmClickListener and queries with getPendingCount(view) and
 * getReceiverId(view). The result is handed back through getUiHandler(view) as an
 * OrderPriceUpdateTask.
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
                    WeShopOrderSubmitView.getActivity(owner.owner.view),
                    WeShopOrderSubmitView.getItem(owner.owner.view).itemCode,
                    WeShopOrderSubmitView.getPendingCount(owner.owner.view),
                    WeShopOrderSubmitView.getReceiverId(owner.owner.view),
                    WeShopOrderSubmitView.getItem(owner.owner.view).skuId);
            WeShopOrderSubmitView.getUiHandler(owner.owner.view).post(
                    new OrderPriceUpdateTask(this, localPriceQueryResponse));
        } catch (Exception localException) {
            // A failed query is only logged and nothing is posted, so buyCount stays as it was.
            localException.printStackTrace();
        }
    }

}
