/*
 * Shows a failed submit's status message on the UI thread. OrderSubmitTask posts it through the
 * view's UI handler, and it reaches the view through submitTask.holder.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopOrderSubmitView;

final class OrderSubmitUiUpdate implements Runnable {

    private OrderSubmitTask submitTask;
    private SubmitResponse result;

    OrderSubmitUiUpdate(OrderSubmitTask task, SubmitResponse response) {
        this.submitTask = task;
        this.result = response;

    }

    @Override
    public final void run() {
        WeShopOrderSubmitView.showError(submitTask.holder.view,
                WeShopOrderSubmitView.getActivity(submitTask.holder.view),
                result.status.message);
    }

}
