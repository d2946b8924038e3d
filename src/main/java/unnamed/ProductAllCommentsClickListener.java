/*
 * Click handler that opens a product page's full comment list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopDetailPageView;

public final class ProductAllCommentsClickListener implements android.view.View.OnClickListener {

	private WeShopDetailPageView view;

	public ProductAllCommentsClickListener(WeShopDetailPageView weshopdetailpageview) {
		super();
		view = weshopdetailpageview;
	}

	/**
	 * Opens the comment section's link; the clicked view is not used.
	 */
	public final void onClick(View view1) {
	    // Read at click time, so the current ProductInfo is used; without a CommentSection in the
	    // answer the link stays empty.
	    String s = (WeShopDetailPageView.getProductInfo(view).commentSection.link);
	    ActionLauncher.openLink(WeShopDetailPageView.getActivity(view), s, null);
	}
}
