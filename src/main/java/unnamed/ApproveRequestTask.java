/*
 * Background body of an approval click: builds the approval URL from the clicked comment's id,
 * requests it and wraps the response in an ActionGroup. Success, a failed result and a thrown
 * exception each post their own runnable to the list's handler, and each of these closes the
 * loading dialog the click opened.
 */
package unnamed;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.view.WeShopCommentListView;

final class ApproveRequestTask
  implements Runnable
{
  final ApproveClickListener click;

  ApproveRequestTask(ApproveClickListener click)
  {
    this.click = click;
  }

  public final void run()
  {
    try
    {
      BaseActivity activity = this.click.adapter.activity;
      long commentId = this.click.item.id;
      // commentId is the first query parameter and the common parameters follow it; id 42 gives
      // ...WsCommentApproval.<extension>?commentId=42 and then those parameters.
      String url = UrlBuilder.getBaseUrl(activity, "") + "/weshop/item/WsCommentApproval." + UrlBuilder.pageExtension + "?commentId=" + commentId + UrlBuilder.getCommonParams(activity);
      ActionGroup result = new ActionGroup(HttpClient.request(activity, url, 0, true, false));
      if (result.success)
        WeShopCommentListView.getHandler(this.click.adapter.listView).post(new ApproveSuccess(this, result));
      else
        WeShopCommentListView.getHandler(this.click.adapter.listView).post(new ApproveFailure(this, result));
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopCommentListView.getHandler(this.click.adapter.listView).post(new ApproveError(this));
    }
  }
}
