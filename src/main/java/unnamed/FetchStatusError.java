/*
 * Posted when a fetched comment page has a failed status; it reads that page back from the view
 * when it runs and shows its status message as an error.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopCommentListView;

final class FetchStatusError
  implements Runnable
{
  private CommentFetcher fetcher;

  FetchStatusError(CommentFetcher fetcher)
  {
    this.fetcher = fetcher;
  }

  public final void run()
  {
    WeShopCommentListView.showError(this.fetcher.view, WeShopCommentListView.getActivity(this.fetcher.view), WeShopCommentListView.getCommentPage(this.fetcher.view).status.message);
  }
}
