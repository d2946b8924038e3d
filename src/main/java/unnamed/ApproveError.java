/*
 * Posted on the handler when the approval request throws; it only closes the loading dialog that
 * the click opened.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopCommentListView;

final class ApproveError
  implements Runnable
{
  private ApproveRequestTask task;

  ApproveError(ApproveRequestTask task)
  {
    this.task = task;
  }

  public final void run()
  {
    WeShopCommentListView.getLoadingDialog(this.task.click.adapter.listView).dismiss();
  }
}
