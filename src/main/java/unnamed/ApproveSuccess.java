/*
 * Applies a successful approval on the UI thread: closes the loading dialog, increments the item's
 * replyCount, rewrites the row's approval label from it and toasts the server message.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopCommentListView;

final class ApproveSuccess
  implements Runnable
{
  private ApproveRequestTask task;
  private ActionGroup result;

  ApproveSuccess(ApproveRequestTask task, ActionGroup result)
  {
    this.task = task;
    this.result = result;
  }

  public final void run()
  {
    WeShopCommentListView.getLoadingDialog(this.task.click.adapter.listView).dismiss();
    this.task.click.item.replyCount++;
    // The label is the comment_approvals string, a space and the count; a count of 4 becomes 5, so
    // the label ends in " 5".
    this.task.click.holder.approveCountView.setText(this.task.click.adapter.activity.getResources().getString(R.string.comment_approvals) + " " + this.task.click.item.replyCount);
    Toast.makeText(this.task.click.adapter.listView.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
  }
}
