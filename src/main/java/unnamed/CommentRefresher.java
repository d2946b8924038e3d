package unnamed;

import cn.zhui.client2973380.view.WeShopCommentListView;

/**
 * Reloads page 1 of shop comments, 20 per page, and replaces the current rows. A refresh that fails
 * keeps the rows and their page; exceptions are only logged.
 */
public final class CommentRefresher
  implements Runnable
{
  private WeShopCommentListView view;

  public CommentRefresher(WeShopCommentListView view)
  {
    this.view = view;
  }

  public final void run()
  {
    try
    {
      CommentPage page = ApiHelper.loadShopComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getParams(this.view).query, 1, 20);
      if (page.status.success)
      {
        WeShopCommentListView.getComments(this.view).clear();
        WeShopCommentListView.setCurrentPage(this.view, 1);
        WeShopCommentListView.setCommentPage(this.view, page);
        WeShopCommentListView.refreshList(this.view);
      }
      else
        WeShopCommentListView.setLoading(this.view, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopCommentListView.setLoading(this.view, false);
    }
  }
}
