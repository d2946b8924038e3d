package unnamed;

import android.view.View;

/**
 * The count view of a comment row: approves the comment on a thread of its own, and the row
 * fades out of the list.
 */
final class ApproveAndRemoveClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final Comment item;
	final int position;

	ApproveAndRemoveClickListener(CommentAdapter adapter, Comment item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	public final void onClick(View view) {
		new Thread(new ApproveCommentTask(this)).start();
	}
}
