package unnamed;

import android.widget.Toast;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopOrderSubmitView;

final class BuyCountChangeListener implements OnCountChangeListener {

    private BuyCountClickListener owner;

    BuyCountChangeListener(BuyCountClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onCountChanged(int count) {
        // The changed flag is set only for a differing count, but the pending count is set every time.
        if (count != WeShopOrderSubmitView.getPendingCount(owner.view))
            WeShopOrderSubmitView.setCountChanged(owner.view, true);
        WeShopOrderSubmitView.setPendingCount(owner.view, count);
        // Counts above stock are not clamped; a short toast is the only
        // reaction.
        if (count > WeShopOrderSubmitView.getItem(owner.view).stock) {
            Toast.makeText(WeShopOrderSubmitView.getActivity(owner.view),
                    WeShopOrderSubmitView.getActivity(owner.view).getString(R.string.buy_count_over_stock),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
