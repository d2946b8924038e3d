/*
 * Posted when the like request returns a failed result; it hands the server's message to the
 * list's error display, with the adapter's activity.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopCommentListView;

final class ApproveRefusedNotice
  implements Runnable
{
  private ApproveCommentTask task;
  private ActionGroup result;

  ApproveRefusedNotice(ApproveCommentTask task, ActionGroup result)
  {
    this.task = task;
    this.result = result;
  }

  public final void run()
  {
    WeShopCommentListView.showError(this.task.click.adapter.listView, this.task.click.adapter.activity, this.result.message);
  }
}
