/*
 * Loads one page of comments in the background, 20 per page, and marks the view as loading first.
 * Type 222 uses the shop comments call and other types use the general one, both with the query
 * and the current page. A failed status posts a status error. Success records the page and comment
 * totals, sets whether the last page is loaded and asks the view to refresh its list. An exception
 * clears the loading flag and posts its message as an error.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopCommentListView;

public final class CommentFetcher
  implements Runnable
{
  final WeShopCommentListView view;

  public CommentFetcher(WeShopCommentListView view)
  {
    this.view = view;
  }

  public final void run()
  {
    WeShopCommentListView.setLoading(this.view, true);
    try
    {
      if (WeShopCommentListView.getParams(this.view).type == 222)
        WeShopCommentListView.setCommentPage(this.view, ApiHelper.loadShopComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getParams(this.view).query, WeShopCommentListView.getPage(this.view), 20));
      else
        WeShopCommentListView.setCommentPage(this.view, ApiHelper.loadComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getParams(this.view).query, WeShopCommentListView.getPage(this.view), 20));
      if (!WeShopCommentListView.getCommentPage(this.view).status.success)
      {
        // This path leaves the loading flag set.
        WeShopCommentListView.getHandler(this.view).post(new FetchStatusError(this));
      }
      else
      {
        WeShopCommentListView.setTotalPages(this.view, WeShopCommentListView.getCommentPage(this.view).paging.totalPages);
        WeShopCommentListView.setTotalCount(this.view, WeShopCommentListView.getCommentPage(this.view).paging.totalCount);
        // lastPageLoaded is true only when the current page equals the total page count, e.g. page 3
        // of 3.
        if (WeShopCommentListView.getPage(this.view) == WeShopCommentListView.getTotalPages(this.view))
          WeShopCommentListView.getListView(this.view).lastPageLoaded = true;
        else
          WeShopCommentListView.getListView(this.view).lastPageLoaded = false;
        WeShopCommentListView.refreshList(this.view);
      }
    }
    catch (Exception e)
    {
      WeShopCommentListView.setLoading(this.view, false);
      WeShopCommentListView.getHandler(this.view).post(new FetchExceptionNotice(this, e));
    }
  }
}
