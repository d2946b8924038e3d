package unnamed;

import android.widget.Toast;

import cn.zhui.client2973380.view.WeShopOrderSubmitView;

final class BuyCountChangeListener implements OnCountChangeListener {

    private BuyCountClickListener owner;

    BuyCountChangeListener(BuyCountClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onCountChanged(int count) {
        // a(view, true) runs only for a differing count, but a(view, count) runs every time.
        if (count != WeShopOrderSubmitView.k(owner.view))
            WeShopOrderSubmitView.a(owner.view, true);
        WeShopOrderSubmitView.a(owner.view, count);
        // Counts above stock are not clamped; a short toast (0 is Toast.LENGTH_SHORT) is the only
        // reaction.
        if (count > WeShopOrderSubmitView.e(owner.view).stock) {
            Toast.makeText(WeShopOrderSubmitView.a(owner.view),
                    WeShopOrderSubmitView.a(owner.view).getString(2131165654),
                    0).show();
        }
    }
}
