/*
 * Switches the comment input into reply mode for a tapped row. It sets the reply background and
 * focus, writes a prefix of "@", the comment's title and ":" as the text with the caret after it,
 * and opens the soft keyboard. It then stores the row's author and comment ids on the view for the
 * next send.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopCommentListView;

final class ReplyClickListener
  implements View.OnClickListener
{
  private CommentAdapter adapter;
  private Comment item;
  /**
   * Row index into adapter.items, captured when the row was bound.
   */
  private int position;

  ReplyClickListener(CommentAdapter adapter, Comment item, int position)
  {
    this.adapter = adapter;
    this.item = item;
    this.position = position;
  }

  public final void onClick(View view)
  {
    WeShopCommentListView.getInputField(this.adapter.listView).setBackgroundResource(R.drawable.comment_input_reply);
    WeShopCommentListView.getInputField(this.adapter.listView).requestFocus();
    WeShopCommentListView.setReplyPrefix(this.adapter.listView, "@" + this.item.title + ":");
    WeShopCommentListView.getInputField(this.adapter.listView).setText(WeShopCommentListView.getReplyPrefix(this.adapter.listView));
    // The caret index is the prefix length, with 2 for "@" and ":": title "Ann" gives "@Ann:" and
    // index 5.
    WeShopCommentListView.getInputField(this.adapter.listView).setSelection(2 + this.item.title.length());
    ((InputMethodManager)WeShopCommentListView.getInputField(this.adapter.listView).getContext().getSystemService("input_method")).showSoftInput(WeShopCommentListView.getInputField(this.adapter.listView), 0);
    // Ids are read at the stored position, so that index must still hold this item. CommentSender
    // clears them if the prefix is deleted.
    WeShopCommentListView.setReplyUserId(this.adapter.listView, ((Comment)this.adapter.items.get(this.position)).authorId);
    WeShopCommentListView.setReplyCommentId(this.adapter.listView, ((Comment)this.adapter.items.get(this.position)).id);
  }
}
