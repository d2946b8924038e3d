/*
 * Applies a successfully posted comment on the UI thread. It hides the soft keyboard, empties the
 * input, restores the input's normal background after reply mode and drops focus. It then inserts
 * the returned comment at the top of the list.
 */
package unnamed;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopCommentListView;

final class CommentSentPost
  implements Runnable
{
  private CommentSender sender;
  private CommentPageResult result;

  CommentSentPost(CommentSender sender, CommentPageResult result)
  {
    this.sender = sender;
    this.result = result;
  }

  public final void run()
  {
    WeShopCommentListView.getInputMethodManager(this.sender.view).hideSoftInputFromWindow(WeShopCommentListView.getInputField(this.sender.view).getWindowToken(), 0);
    WeShopCommentListView.getInputField(this.sender.view).setText("");
    WeShopCommentListView.getInputField(this.sender.view).setBackgroundResource(R.drawable.comment_input_bg);
    WeShopCommentListView.getInputField(this.sender.view).clearFocus();
    // Index 0 puts the new comment first; because row ids are positions, every existing row's id
    // shifts by one.
    WeShopCommentListView.getComments(this.sender.view).add(0, this.result.comment);
    WeShopCommentListView.getAdapter(this.sender.view).notifyDataSetChanged();
  }
}
