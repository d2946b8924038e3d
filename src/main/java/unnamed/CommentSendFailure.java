package unnamed;

import cn.zhui.client2973380.view.WeShopCommentListView;

/**
 * Runs on the handler. Shows the server's status message when sending a comment is rejected.
 */
final class CommentSendFailure
  implements Runnable
{
  private CommentLoader loader;
  private CommentPageResult result;

  CommentSendFailure(CommentLoader loader, CommentPageResult result)
  {
    this.loader = loader;
    this.result = result;
  }

  public final void run()
  {
    WeShopCommentListView.showError(this.loader.view, WeShopCommentListView.getActivity(this.loader.view), this.result.status.message);
  }
}
