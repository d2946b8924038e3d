/*
 * On click, starts the share activity with the product title, the first picture URL when there is
 * one, a fixed description and the page's action item.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2973380.ShareActivity;
import cn.zhui.client2973380.view.WeShopDetailPageView;

public final class ProductShareClickListener implements android.view.View.OnClickListener {

	private WeShopDetailPageView view;

	public ProductShareClickListener(WeShopDetailPageView weshopdetailpageview) {
		super();
		view = weshopdetailpageview;
	}

	public final void onClick(View view1) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(view), ShareActivity.class);
		String s = ((WeShopDetailPageView.getProductInfo(view).item.title));
		intent.putExtra("Title", s);
		// With no pictures the ImageURL extra is left out entirely rather than set empty.
		if (WeShopDetailPageView.getProductInfo(view).item.pictureUrls.size() > 0) {
			String s1 = (String) WeShopDetailPageView.getProductInfo(view).item.pictureUrls.get(0);
			intent.putExtra("ImageURL", s1);
		}
		intent.putExtra("Description", "description");
	    ActionItem actionitem = WeShopDetailPageView.getActionItem(view);
	    intent.putExtra("ActionItem", actionitem);
	    WeShopDetailPageView.getActivity(view).startActivity(intent);
	}
}
