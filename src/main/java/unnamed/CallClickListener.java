/*
 * On click, if the activity passes the availability check, opens the product's call link through
 * the action launcher. If the check fails, the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopDetailPageView;

public final class CallClickListener implements android.view.View.OnClickListener {

	private WeShopDetailPageView view;

	public CallClickListener(WeShopDetailPageView weshopdetailpageview) {
		super();
		view = weshopdetailpageview;
	}

	public final void onClick(View view1) {
	    if (DisplayUtil.isAvailable(WeShopDetailPageView.getActivity(view))) {
	        String s1 = (WeShopDetailPageView.getProductInfo(view).item.callLink);
	        ActionLauncher.openLink(WeShopDetailPageView.getActivity(view), s1, null);
	    }
	}
}
