/*
 * Runs on the list's handler after the approval server reports failure: it closes the loading
 * dialog, then shows the server's message in a short toast using the list's context.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2973380.view.WeShopCommentListView;

final class ApproveFailure
  implements Runnable
{
  private ApproveRequestTask task;
  private ActionGroup result;

  ApproveFailure(ApproveRequestTask task, ActionGroup result)
  {
    this.task = task;
    this.result = result;
  }

  public final void run()
  {
    WeShopCommentListView.getLoadingDialog(this.task.click.adapter.listView).dismiss();
    Toast.makeText(this.task.click.adapter.listView.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
  }
}
