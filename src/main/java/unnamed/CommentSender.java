package unnamed;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopCommentListView;

public final class CommentSender
  implements Runnable
{
  final WeShopCommentListView view;

  public CommentSender(WeShopCommentListView view)
  {
    this.view = view;
  }

  /**
   * Sends the input text as a comment. The result is posted back through the view's handler.
   */
  public final void run()
  {
    try
    {
      // the query holds '&'-separated key=value pairs; the second and third values are ids
      String[] params = WeShopCommentListView.getParams(this.view).query.split("&");
      // For a query like "a=1&b=5&c=9", itemId is 5 and sourceId is 9. Fewer than three pairs, or
      // a non-numeric value, throws; the catch below logs it and shows an error.
      long itemId = Long.parseLong(params[1].split("=")[1]);
      long sourceId = Long.parseLong(params[2].split("=")[1]);
      // the reply target is dropped once the "@name:" prefix is gone from the input
      if ((WeShopCommentListView.getReplyPrefix(this.view) == null) || (WeShopCommentListView.getInputField(this.view).getText().toString().indexOf(WeShopCommentListView.getReplyPrefix(this.view)) == -1))
      {
        WeShopCommentListView.setReplyCommentId(this.view, 0L);
        WeShopCommentListView.setReplyUserId(this.view, 0L);
      }
      CommentPageResult result = ApiHelper.postComment(WeShopCommentListView.getActivity(this.view), "" + itemId, WeShopCommentListView.getInputField(this.view).getText().toString(), WeShopCommentListView.getReplyCommentId(this.view), WeShopCommentListView.getReplyUserId(this.view), (int) sourceId, "", "");
      if (result.status.success)
        WeShopCommentListView.getHandler(this.view).post(new CommentSentPost(this, result));
      else
        WeShopCommentListView.getHandler(this.view).post(new CommentSendFailure(this, result));
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopCommentListView.getHandler(this.view).post(new Runnable()
      {
        public void run()
        {
          WeShopCommentListView.showError(view, WeShopCommentListView.getActivity(view), WeShopCommentListView.getActivity(view).getString(R.string.error_connect));
        }
      });
    }
  }
}
