/*
 * Click handler for a product page's contact bar.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopDetailPageView;

/**
 * Same as LoginGuardClickListener: launches the shop's contact action, but only after checkLogin
 * passes.
 */
public final class ProductContactBarClickListener implements android.view.View.OnClickListener
{
	private WeShopDetailPageView view;

	public ProductContactBarClickListener(final WeShopDetailPageView view)
    {
		super();

		this.view = view;
    }

	@Override
    public final void onClick(final View v)
    {
		// When checkLogin returns false, the click ends here.
		if (!DisplayUtil.checkLogin(WeShopDetailPageView.getActivity(this.view)))
			return;
		
		// contactAction is null when the answer had no ContactAction object; the null third
		// argument is passed as it is.
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view),WeShopDetailPageView.getProductInfo(this.view).shop.contactAction,null);
    }
}
