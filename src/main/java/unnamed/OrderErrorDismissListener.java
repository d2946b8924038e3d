/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the view given to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.view.WeShopOrderSubmitView;

public final class OrderErrorDismissListener implements DialogInterface.OnClickListener {

    public OrderErrorDismissListener(WeShopOrderSubmitView submitView) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

}
