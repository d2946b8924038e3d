/*
 * Switches the detail page to tab 2 on click, through the same setTab method the other tab
 * listeners use.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopDetailPageView;

public final class SetTabTwoListener implements android.view.View.OnClickListener {

	private WeShopDetailPageView view;

	public SetTabTwoListener(WeShopDetailPageView weshopdetailpageview) {
		super();
		view = weshopdetailpageview;
	}

	public final void onClick(View view1) {
	    view.setTab(2);
	}
}
