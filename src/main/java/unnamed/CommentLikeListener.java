package unnamed;

import android.view.View;

/**
 * Likes the row's comment on a thread of its own.
 */
final class CommentLikeListener implements View.OnClickListener {
	final CommentListAdapter adapter;
	final Comment comment;

	CommentLikeListener(CommentListAdapter adapter, Comment comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
	}

	public final void onClick(View view) {
		new Thread(new CommentLikeTask(this)).start();
	}
}
