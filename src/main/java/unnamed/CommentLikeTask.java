package unnamed;

import cn.zhui.client2973380.view.WeShopDetailPageView;

/**
 * Sends a like for the listener's comment off the UI thread.
 */
final class CommentLikeTask implements Runnable {

	final CommentLikeListener parent;

	CommentLikeTask(CommentLikeListener commentlikelistener) {
		super();
		parent = commentlikelistener;
	}

	public final void run() {
		try {
			// Any outcome reaches the view only through a runnable posted to the UI handler. An
			// exception is only logged and posts nothing.
			ActionGroup actiongroup = ApiHelper.likeComment(WeShopDetailPageView.getActivity(parent.adapter.view), parent.comment.id);
			if (actiongroup.success)
				parent.adapter.view.getUiHandler(parent.adapter.view).post(new LikeDoneRunnable(this));
			else
				parent.adapter.view.getUiHandler(parent.adapter.view).post(new LikeResultRunnable(this, actiongroup));
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
