/*
 * Launches the coupon action stored on the detail view, using the DetailUpdateRunnable's activity.
 * That runnable installs this listener only when the coupon button is shown and not disabled.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.CommodityDetailPageView;

final class DetailCouponClickListener
        implements View.OnClickListener {
    private DetailUpdateRunnable outer;

    DetailCouponClickListener(DetailUpdateRunnable outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(View view) {
        ActionLauncher.launch(this.outer.activity, CommodityDetailPageView.getCouponAction(this.outer.detailView), null);
    }
}
