package unnamed;

import cn.zhui.client2973380.view.WeShopOrderSubmitView;

/**
 * Runs on the thread started by ReceiverSelectResultListener. Unlike OrderPriceFetchTask, it
 * passes y(view) where that one passes k(view).
 */
final class ReceiverPriceFetchTask implements Runnable {

    final ReceiverSelectResultListener listener;

    ReceiverPriceFetchTask(ReceiverSelectResultListener resultListener) {
        listener = resultListener;
    }

    @Override
    public final void run() {
        try {
            PriceQueryResponse localPriceQueryResponse = ApiHelper.queryPrice(
                    WeShopOrderSubmitView.a(listener.view), WeShopOrderSubmitView.e(listener.view).itemCode,
                    WeShopOrderSubmitView.y(listener.view), WeShopOrderSubmitView.g(listener.view),
                    WeShopOrderSubmitView.e(listener.view).skuId);
            WeShopOrderSubmitView.i(listener.view).post(new ReceiverPriceUpdateTask(this,
                    localPriceQueryResponse));
        } catch (Exception localException) {
            // A failed query is only logged and nothing is posted, so shown prices stay as they
            // were.
            localException.printStackTrace();
        }
    }

}
