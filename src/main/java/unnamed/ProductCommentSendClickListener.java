/*
 * On click, if the availability check passes, shows the progress dialog and sends the typed
 * comment on a new thread. That thread dismisses the dialog when it finishes.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopDetailPageView;

public final class ProductCommentSendClickListener implements
		android.view.View.OnClickListener {

	final WeShopDetailPageView view;

	public ProductCommentSendClickListener(WeShopDetailPageView weshopdetailpageview) {
		super();
		view = weshopdetailpageview;
	}

	public final void onClick(View view1) {
	    if (DisplayUtil.isAvailable(WeShopDetailPageView.getActivity(view))) {
	        WeShopDetailPageView.getProgressDialog(view).show();
	        (new Thread(new ProductCommentSendTask(this))).start();
	    }
	}
}
