/*
 * Posted when a comment page fetch throws; it shows the exception's message, which can be null,
 * through the list's error display with its activity.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopCommentListView;

final class FetchExceptionNotice
  implements Runnable
{
  private CommentFetcher fetcher;
  private Exception error;

  FetchExceptionNotice(CommentFetcher fetcher, Exception error)
  {
    this.fetcher = fetcher;
    this.error = error;
  }

  public final void run()
  {
    WeShopCommentListView.showError(this.fetcher.view, WeShopCommentListView.getActivity(this.fetcher.view), this.error.getMessage());
  }
}
