package unnamed;

import cn.zhui.client2973380.view.WeShopCommentListView;

/**
 * Reloads page 1 of shop comments, 20 per page, and replaces the current rows. Exceptions are only
 * logged.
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
        WeShopCommentListView.setCommentPage(this.view, page);
        WeShopCommentListView.refreshList(this.view);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
