/*
 * Posted to the UI thread when the server refuses a comment. Shows the server's status message as
 * a toast and leaves the input untouched.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopDetailPageView;

final class ProductCommentSendFailRunnable implements Runnable {

	private ProductCommentSendTask parent;

	private CommentPageResult result;

	ProductCommentSendFailRunnable(ProductCommentSendTask task, CommentPageResult commentpageresult) {
		super();
		parent = task;
		result = commentpageresult;
	}

	public final void run() {
		WeShopDetailPageView.showToast(parent.parent.view, WeShopDetailPageView.getActivity(parent.parent.view), result.status.message);
	}
}
