/*
 * On a click, launches the action item of the third tab (index 2) of the detail view's product
 * info with a null third argument, so the product info needs at least three tabs.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopDetailPageView;

public final class ProductTabActionClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ProductTabActionClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(
				WeShopDetailPageView.getActivity(this.view),
				WeShopDetailPageView.getProductInfo(this.view).tabs.get(2).actionItem, null);
	}
}
