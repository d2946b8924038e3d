/*
 * Reaches the detail page through task.parent.adapter.view and shows the comment_liked string on
 * it as a toast.
 */
package unnamed;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopDetailPageView;

/**
 * Tells the user the like was counted.
 */
final class LikeDoneRunnable implements Runnable {
	private CommentLikeTask task;

	LikeDoneRunnable(CommentLikeTask task) {
		this.task = task;
	}

	public final void run() {
		WeShopDetailPageView view = task.parent.adapter.view;
		WeShopDetailPageView.showToast(view, WeShopDetailPageView.getActivity(view),
				WeShopDetailPageView.getActivity(view).getString(R.string.comment_liked));
	}
}
