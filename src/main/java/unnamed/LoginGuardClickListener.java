/*
 * Launches the shop's contact action only after DisplayUtil.checkLogin passes. When the check
 * returns false, the tap is dropped and nothing else happens here.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopDetailPageView;

public final class LoginGuardClickListener implements android.view.View.OnClickListener
{
	private WeShopDetailPageView view;

	public LoginGuardClickListener(final WeShopDetailPageView view)
    {
		super();

		this.view = view;
    }

	@Override
    public final void onClick(final View v)
    {
		if (!DisplayUtil.checkLogin(WeShopDetailPageView.getActivity(this.view)))
			return;
		
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view),WeShopDetailPageView.getProductInfo(this.view).shop.contactAction,null);
    }
}
