/*
 * Launches the consult action held in the detail view's product info when the consult control is
 * tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopDetailPageView;

public final class ConsultClickListener implements android.view.View.OnClickListener
{
	private WeShopDetailPageView view;

	public ConsultClickListener(final WeShopDetailPageView view)
    {
		super();

		this.view = view;
    }

	@Override
    public final void onClick(final View v)
    {
		// The action object is passed on as stored in the product info, with nothing added.
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view),WeShopDetailPageView.getProductInfo(this.view).consultAction,null);
    }
}
