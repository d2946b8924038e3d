/*
 * Sends the typed comment from a worker thread and posts the outcome to the UI handler. The reply
 * ids are kept only while the input still contains the reply prefix. Otherwise both ids are reset
 * to zero before sending.
 */
package unnamed;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopDetailPageView;

final class ProductCommentSendTask implements Runnable {

	final ProductCommentSendClickListener parent;

	ProductCommentSendTask(ProductCommentSendClickListener listener) {
		super();
		parent = listener;
	}

	public final void run() {
		try {
			// Example: a prefix is set and the input contains it, so the ids are kept. If the user
			// erases the prefix, indexOf returns -1 and the ids are cleared. The prefix may appear
			// anywhere in the text.
			if (parent.view.getReplyPrefix(parent.view) == null
					|| parent.view.getCommentInput(parent.view).getText().toString()
							.indexOf(parent.view.getReplyPrefix(parent.view)) == -1) {
				parent.view.setReplyId(parent.view, 0L);
				parent.view.setReplyUserId(parent.view, 0L);
			}
			// The reply ids are read after the reset above, so a cleared reply is sent with both
			// ids zero.
			String s1 = WeShopDetailPageView.getItemCode(parent.view);
			String s2 = parent.view.getCommentInput(parent.view).getText().toString();
			long l = WeShopDetailPageView.getReplyId(parent.view);
			long l1 = WeShopDetailPageView.getReplyUserId(parent.view);
			CommentPageResult commentpageresult = ApiHelper.postComment(
					WeShopDetailPageView.getActivity(parent.view), s1, s2, l, l1,
					WeShopDetailPageView.getProductInfo(parent.view).shop.id, "", "");
			if (commentpageresult.status.success)
				parent.view.getUiHandler(parent.view)
						.post(new ProductCommentSentRunnable(this, commentpageresult));
			else
				parent.view.getUiHandler(parent.view)
						.post(new ProductCommentSendFailRunnable(this, commentpageresult));
			// The dialog is dismissed on both paths. On an exception the user is told the server
			// could not be reached; the text stays in the input.
			parent.view.getProgressDialog(parent.view).dismiss();
		} catch (Exception exception) {
			exception.printStackTrace();
			parent.view.getProgressDialog(parent.view).dismiss();
			parent.view.getUiHandler(parent.view).post(new Runnable() {
				public void run() {
					WeShopDetailPageView.showToast(parent.view, WeShopDetailPageView.getActivity(parent.view),
							WeShopDetailPageView.getActivity(parent.view).getString(R.string.error_connect));
				}
			});
		}
	}
}
