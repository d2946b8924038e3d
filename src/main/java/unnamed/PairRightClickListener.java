/*
 * Opens the right product's link in the adapter's activity, then sets the view's waiting-login
 * flag so that LoginResultListener reloads the page when the launched screen returns.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopPersonalCenterView;

final class PairRightClickListener implements View.OnClickListener {
    private ProductPairAdapter adapter;
    private ProductItem item;

    PairRightClickListener(ProductPairAdapter adapter, ProductItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        ActionLauncher.launch(this.adapter.activity, this.item.link, null);
        WeShopPersonalCenterView.setWaitingLogin(this.adapter.view, true);
    }
}
