/*
 * Opens the pay URL of the view's current order through ActionLauncher, using the order submit
 * view's context.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopOrderSubmitView;

public final class OrderPayClickListener implements View.OnClickListener {
    private WeShopOrderSubmitView view;

    public OrderPayClickListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        ActionLauncher.launch(WeShopOrderSubmitView.getContext(this.view), WeShopOrderSubmitView.getOrder(this.view).payUrl, null);
    }
}
