package unnamed;

import org.json.JSONObject;

import cn.zhui.client2973380.R;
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
			// exception is told as a refusal is.
			ActionGroup actiongroup = ApiHelper.likeComment(WeShopDetailPageView.getActivity(parent.adapter.view), parent.comment.id);
			if (actiongroup.success)
				parent.adapter.view.getUiHandler(parent.adapter.view).post(new LikeDoneRunnable(this));
			else
				parent.adapter.view.getUiHandler(parent.adapter.view).post(new LikeResultRunnable(this, actiongroup));
		} catch (Exception exception) {
			exception.printStackTrace();
			ActionGroup error = new ActionGroup((JSONObject) null);
			error.message = WeShopDetailPageView.getActivity(parent.adapter.view).getString(R.string.error_connect);
			parent.adapter.view.getUiHandler(parent.adapter.view).post(new LikeResultRunnable(this, error));
		}
	}
}
