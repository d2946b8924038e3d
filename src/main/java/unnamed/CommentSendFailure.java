/*
 * Posted when posting a comment returns a failed status; it shows the status message through the
 * list's error display with the list's activity, and leaves the typed input untouched.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopCommentListView;

final class CommentSendFailure
  implements Runnable
{
  private CommentSender sender;
  private CommentPageResult result;

  CommentSendFailure(CommentSender sender, CommentPageResult result)
  {
    this.sender = sender;
    this.result = result;
  }

  public final void run()
  {
    WeShopCommentListView.showError(this.sender.view, WeShopCommentListView.getActivity(this.sender.view), this.result.status.message);
  }
}
