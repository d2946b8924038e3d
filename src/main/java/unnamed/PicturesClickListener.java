/*
 * On click, starts the base activity with two extras: the product's pictures and a new action item
 * whose type is set to a fixed code. The pictures value must be a type that an intent extra can
 * hold.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.view.WeShopDetailPageView;

public final class PicturesClickListener implements
		android.view.View.OnClickListener {

	private WeShopDetailPageView view;

	public PicturesClickListener(WeShopDetailPageView weshopdetailpageview) {
		super();
		view = weshopdetailpageview;
	}

	public final void onClick(View view1) {
	    Intent intent = new Intent(WeShopDetailPageView.getActivity(view), BaseActivity.class);
	    intent.putExtra("Pictures", WeShopDetailPageView.getProductInfo(view).pictures);
	    ActionItem actionitem = new ActionItem();
	    actionitem.type = 0x30d42;
	    intent.putExtra("ActionItem", actionitem);
	    WeShopDetailPageView.getActivity(view).startActivity(intent);
	}
}
