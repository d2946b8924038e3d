/*
 * Submits the order only when it has an address. In that case it shows the loading dialog and runs
 * OrderSubmitTask on a new thread; otherwise it shows a toast message and nothing is submitted.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopOrderSubmitView;

public final class OrderSubmitClickListener implements View.OnClickListener {
    final WeShopOrderSubmitView view;

    public OrderSubmitClickListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        if (WeShopOrderSubmitView.getOrder(this.view).address != null) {
            WeShopOrderSubmitView.getLoadingDialog(this.view).show();
            new Thread(new OrderSubmitTask(this)).start();
            return;
        }
        WeShopOrderSubmitView.showToast(this.view, WeShopOrderSubmitView.getContext(this.view), "\u8bf7\u586b\u5199\u6536\u8d27\u5730\u5740\uff01");
    }
}
