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
        WeShopOrderSubmitView.j(owner.view).dismiss();
        // The price query starts only when l(view) is true and g(view) is positive; otherwise
        // confirm just closes the dialog.
        if (WeShopOrderSubmitView.l(owner.view) && WeShopOrderSubmitView.g(owner.view) != 0 && WeShopOrderSubmitView.g(owner.view) > 0) {
            Thread t = new Thread(new OrderPriceFetchTask(this));
            t.start();
        }
    }

}
