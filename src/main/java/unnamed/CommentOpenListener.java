/*
 * Opens the comment author's home page through ActionLauncher, using the activity of the adapter's
 * detail view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopDetailPageView;

/**
 * The avatar opens the author's home page (action 200009), when the author has one.
 */
final class CommentOpenListener implements View.OnClickListener {
	private CommentListAdapter adapter;
	private Comment comment;

	CommentOpenListener(CommentListAdapter adapter, Comment comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	public final void onClick(View view) {
		// A hpUid of 0 or below means there is no home page, so the tap does nothing.
		if (comment.hpUid <= 0)
			return;
		ActionItem item = new ActionItem();
		item.type = 200009;
		// Example: hpUid 42 gives "&hpUid=42".
		item.actionParam = "&hpUid=" + comment.hpUid;
		ActionLauncher.launch(WeShopDetailPageView.getActivity(adapter.view), item, null);
	}
}
