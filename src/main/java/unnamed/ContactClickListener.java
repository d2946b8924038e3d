/*
 * Opens a user page for the shop's contact by launching action type 200009 with an hpUid parameter
 * built from contactUid.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopDetailPageView;

public final class ContactClickListener implements android.view.View.OnClickListener
{
	private WeShopDetailPageView view;

	public ContactClickListener(final WeShopDetailPageView view)
    {
		super();

		this.view = view;
    }

	@Override
    public final void onClick(final View v)
    {
		final ActionItem actionItem = new ActionItem();
		
		actionItem.type = 200009;
		// HomepageClickListener builds the same parameter shape from homepageUid instead.
		actionItem.actionParam = "&hpUid=" + WeShopDetailPageView.getProductInfo(this.view).shop.contactUid;
		
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view),actionItem,null);
    }
}
