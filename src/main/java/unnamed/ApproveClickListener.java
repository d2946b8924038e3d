package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopCommentListView;

final class ApproveClickListener
  implements View.OnClickListener
{
  final CommentAdapter adapter;
  final Comment item;
  final CommentViewHolder holder;

  ApproveClickListener(CommentAdapter adapter, Comment item, CommentViewHolder holder)
  {
    this.adapter = adapter;
    this.item = item;
    this.holder = holder;
  }

  /**
   * Shows the loading dialog. The approval runs on a new thread only when the network is
   * available; otherwise the dialog closes again.
   */
  public final void onClick(View view)
  {
    WeShopCommentListView.getLoadingDialog(this.adapter.listView).show();
    if (DisplayUtil.isAvailable(this.adapter.activity))
      new Thread(new ApproveRequestTask(this)).start();
    else
      WeShopCommentListView.getLoadingDialog(this.adapter.listView).dismiss();
  }
}
