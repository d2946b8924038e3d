/*
 * Closes the comment list view's loading dialog for a WeShopCommentLoadTask, reaching the view
 * through its owner's view field.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopCommentListView;

final class DismissDialogTask
  implements Runnable
{
  private WeShopCommentLoadTask owner;

  DismissDialogTask(WeShopCommentLoadTask owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    WeShopCommentListView.getLoadingDialog(this.owner.view).dismiss();
  }
}
