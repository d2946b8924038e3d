/*
 * Opens the link of the product's second contact on click. The contact list must hold at least two
 * entries, because get(1) throws otherwise.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopDetailPageView;

public final class SecondChatClickListener implements android.view.View.OnClickListener {

	private WeShopDetailPageView view;

	public SecondChatClickListener(WeShopDetailPageView weshopdetailpageview) {
		super();
		view = weshopdetailpageview;
	}

	public final void onClick(View view1) {
		ContactItem contactitem = (ContactItem)WeShopDetailPageView.getProductInfo(view).contacts.get(1);
		String s = (contactitem.link);
		ActionLauncher.openLink(WeShopDetailPageView.getActivity(view), s, null);
	}
}
