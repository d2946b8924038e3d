/*
 * Opens the shop page by launching action type 200010 with a shopId parameter built from the shop
 * id in the product info.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopDetailPageView;

public final class ShopClickListener implements android.view.View.OnClickListener
{

	private WeShopDetailPageView view;

	public ShopClickListener(final WeShopDetailPageView view)
    {
		super();

		this.view = view;
    }

	@Override
    public final void onClick(final View v)
    {
		final ActionItem actionItem = new ActionItem();
		
		actionItem.type = 200010;
		// For example, shop id 42 gives the parameter &shopId=42.
		actionItem.actionParam = "&shopId=" + WeShopDetailPageView.getProductInfo(this.view).shop.id;
		
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view),actionItem,null);
    }
	
}
