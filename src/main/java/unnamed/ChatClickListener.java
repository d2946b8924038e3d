/*
 * Opens the link of the product's first contact when clicked. The contact list must hold at least
 * one entry, because get(0) on an empty list throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopDetailPageView;

public final class ChatClickListener implements android.view.View.OnClickListener {

	private WeShopDetailPageView view;

	public ChatClickListener(WeShopDetailPageView weshopdetailpageview) {
		super();
		view = weshopdetailpageview;
	}

	public final void onClick(View view1) {
		ContactItem contactitem = (ContactItem)WeShopDetailPageView.getProductInfo(view).contacts.get(0);
		String s = (contactitem.link);
		ActionLauncher.openLink(WeShopDetailPageView.getActivity(view), s, null);
	}
}
