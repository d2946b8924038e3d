package unnamed;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopCommentListView;

/**
 * Touches views, so it must run on the UI thread. Closes the loading dialog, then sets the mine
 * icon (my comments or all) from the showing-self flag.
 */
final class MineIconRefresher
  implements Runnable
{
  private WeShopCommentLoadTask owner;

  MineIconRefresher(WeShopCommentLoadTask owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    WeShopCommentListView.getLoadingDialog(this.owner.view).dismiss();
    if (WeShopCommentListView.isShowingSelf(this.owner.view))
      WeShopCommentListView.getMineIcon(this.owner.view).setImageDrawable(WeShopCommentListView.getActivity(this.owner.view).getResources().getDrawable(R.drawable.comment_mine));
    else
      WeShopCommentListView.getMineIcon(this.owner.view).setImageDrawable(WeShopCommentListView.getActivity(this.owner.view).getResources().getDrawable(R.drawable.comment_all));
    // Redraws the rows so they match the new state.
    WeShopCommentListView.getAdapter(this.owner.view).notifyDataSetChanged();
  }
}
