package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopDetailPageView;

/**
 * Starts a reply to the row's comment in the page's input: "@author:" first, then the caret; the
 * comment and its author are the reply's targets.
 */
final class ProductCommentReplyClickListener implements View.OnClickListener {
	private CommentListAdapter adapter;
	private Comment item;

	ProductCommentReplyClickListener(CommentListAdapter adapter, Comment item, int position) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		WeShopDetailPageView page = adapter.view;
		EditText input = WeShopDetailPageView.getCommentInput(page);
		input.setBackgroundResource(R.drawable.comment_input_reply);
		input.requestFocus();
		WeShopDetailPageView.setReplyPrefix(page, "@" + item.title + ":");
		input.setText(WeShopDetailPageView.getReplyPrefix(page));
		input.setSelection(input.getText().length());
		WeShopDetailPageView.getInputMethodManager(page).showSoftInput(input, 0);
		WeShopDetailPageView.setReplyId(page, item.id);
		WeShopDetailPageView.setReplyUserId(page, item.authorId);
	}
}
