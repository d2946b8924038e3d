/*
 * Dialog button handler that only dismisses the dialog; the cart view passed to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.view.WeShopCartView;

public final class CartDialogDismissListener
  implements DialogInterface.OnClickListener
{
  public CartDialogDismissListener(WeShopCartView view)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
