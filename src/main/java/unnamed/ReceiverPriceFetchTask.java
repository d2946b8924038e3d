/*
 * Requotes the order after a receiver in a new region is picked. On a worker thread it calls
 * ApiHelper.queryPrice with the item code, count, receiver id and SKU id, then posts
 * ReceiverPriceUpdateTask with the response through the UI handler. An exception is only logged,
 * so the shown total keeps its old value.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopOrderSubmitView;

/**
 * Runs on the thread started by ReceiverSelectResultListener. Unlike OrderPriceFetchTask, it
 * passes getBuyCount(view) where that one passes getPendingCount(view).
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
                    WeShopOrderSubmitView.getActivity(listener.view), WeShopOrderSubmitView.getItem(listener.view).itemCode,
                    WeShopOrderSubmitView.getBuyCount(listener.view), WeShopOrderSubmitView.getReceiverId(listener.view),
                    WeShopOrderSubmitView.getItem(listener.view).skuId);
            WeShopOrderSubmitView.getUiHandler(listener.view).post(new ReceiverPriceUpdateTask(this,
                    localPriceQueryResponse));
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

}
