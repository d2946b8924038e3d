package unnamed;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopCommentListView;

/**
 * Runs on the handler after a successful send. Hides the keyboard, resets the input field, and
 * shows the new comment.
 */
final class CommentSentPost
  implements Runnable
{
  private CommentLoader loader;
  private CommentPageResult result;

  CommentSentPost(CommentLoader loader, CommentPageResult result)
  {
    this.loader = loader;
    this.result = result;
  }

  public final void run()
  {
    WeShopCommentListView.getInputMethodManager(this.loader.view).hideSoftInputFromWindow(WeShopCommentListView.getInputField(this.loader.view).getWindowToken(), 0);
    WeShopCommentListView.getInputField(this.loader.view).setText("");
    WeShopCommentListView.getInputField(this.loader.view).setBackgroundResource(R.drawable.comment_input_bg);
    WeShopCommentListView.getInputField(this.loader.view).clearFocus();
    // Index 0 puts the new comment first. The refresh that follows makes the row appear.
    WeShopCommentListView.getComments(this.loader.view).add(0, this.result.comment);
    WeShopCommentListView.getAdapter(this.loader.view).notifyDataSetChanged();
  }
}
