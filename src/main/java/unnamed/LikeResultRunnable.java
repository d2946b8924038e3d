/*
 * Reaches the detail page through task.parent.adapter.view and shows the status message given at
 * construction as a toast.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopDetailPageView;

/**
 * Shows the server's message for a refused like.
 */
final class LikeResultRunnable implements Runnable {
	private CommentLikeTask task;
	private ActionGroup status;

	LikeResultRunnable(CommentLikeTask task, ActionGroup status) {
		this.task = task;
		this.status = status;
	}

	public final void run() {
		WeShopDetailPageView view = task.parent.adapter.view;
		WeShopDetailPageView.showToast(view, WeShopDetailPageView.getActivity(view), status.message);
	}
}
