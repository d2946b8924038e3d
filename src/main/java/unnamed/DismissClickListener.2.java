package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.view.WeShopCommentListView;

/**
 * Dialog button handler that only closes its own dialog.
 */
public final class DismissClickListener
  implements DialogInterface.OnClickListener
{
  public DismissClickListener(WeShopCommentListView view)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
