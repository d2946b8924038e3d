/*
 * Cancel handler for the buy-count dialog. It only dismisses the dialog, leaving the item's
 * buyCount unchanged; the next open resets the pending count from buyCount.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client2973380.view.WeShopOrderSubmitView;

final class DismissDialogClickListener implements OnClickListener {
    private BuyCountClickListener owner;

    DismissDialogClickListener(BuyCountClickListener view) {
        this.owner = view;
    }

    @Override
    public final void onClick(View v) {
        WeShopOrderSubmitView.getCountDialog(owner.view).dismiss();
    }

}
