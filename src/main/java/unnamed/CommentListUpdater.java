/*
 * Merges the last fetched comment page into the view's comment list. A refreshing view is emptied
 * first, then the new comments are appended. Page 1 gets a new CommentAdapter attached to the
 * list, while later pages only notify the existing adapter. The loading flag is cleared in every
 * case, including an empty page.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListUpdater
  implements Runnable
{
  private WeShopCommentListView view;

  public CommentListUpdater(WeShopCommentListView view)
  {
    this.view = view;
  }

  public final void run()
  {
    if (WeShopCommentListView.isRefreshing(this.view))
      WeShopCommentListView.getComments(this.view).clear();
    if (WeShopCommentListView.getCommentPage(this.view).comments.size() > 0)
    {
      for (Comment comment : (ArrayList<Comment>)WeShopCommentListView.getCommentPage(this.view).comments)
      {
        WeShopCommentListView.getComments(this.view).add(comment);
      }
      // Pages above 1 rely on the adapter created when page 1 loaded.
      if (WeShopCommentListView.getPage(this.view) > 1)
      {
        WeShopCommentListView.getAdapter(this.view).notifyDataSetChanged();
      }
      else
      {
        WeShopCommentListView.setCommentAdapter(this.view, new CommentAdapter(this.view, WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getListSource(this.view), WeShopCommentListView.getComments(this.view)));
        WeShopCommentListView.getListView(this.view).setAdapter(WeShopCommentListView.getAdapter(this.view));
      }
    }
    WeShopCommentListView.setLoading(this.view, false);
  }
}
