/*
 * Closes the buy-count dialog on confirm. When a new count was picked and a receiver is set, it
 * starts a background thread running OrderPriceFetchTask, which requotes the order for the pending
 * count.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client2973380.view.WeShopOrderSubmitView;

final class ConfirmClickListener implements OnClickListener {

    final BuyCountClickListener owner;

    ConfirmClickListener(BuyCountClickListener view) {
        this.owner = view;
    }

    @Override
    public final void onClick(View v) {
        // Dismiss comes first, so the dialog closes whether or not a query starts.
        WeShopOrderSubmitView.getCountDialog(owner.view).dismiss();
        // The price query starts only when isCountChanged(view) and getReceiverId(view) > 0; otherwise
        // confirm just closes the dialog.
        if (WeShopOrderSubmitView.isCountChanged(owner.view) && WeShopOrderSubmitView.getReceiverId(owner.view) != 0 && WeShopOrderSubmitView.getReceiverId(owner.view) > 0) {
            Thread t = new Thread(new OrderPriceFetchTask(this));
            t.start();
        }
    }

}
