/*
 * Runs off the UI thread to send a like request for the clicked comment's id. It then posts to the
 * list's handler either a notice carrying the server's message, or a fade-out that removes the
 * row.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopCommentListView;

final class ApproveCommentTask
  implements Runnable
{
  final ApproveAndRemoveClickListener click;

  ApproveCommentTask(ApproveAndRemoveClickListener click)
  {
    this.click = click;
  }

  public final void run()
  {
    try
    {
      ActionGroup result = ApiHelper.likeComment(this.click.adapter.activity, this.click.item.id);
      if (!result.success)
        WeShopCommentListView.getHandler(this.click.adapter.listView).post(new ApproveRefusedNotice(this, result));
      else
        WeShopCommentListView.getHandler(this.click.adapter.listView).post(new FadeOutAnimator(this));
    }
    catch (Exception e)
    {
      // Exceptions are only logged; nothing is posted, so the user sees no message.
      e.printStackTrace();
    }
  }
}
