/*
 * Reloads the cart view after a returned activity result. Request code 60123 reloads only with
 * result code 10009. Request code 60234 reloads whatever the result code, but only while a pending
 * update is flagged; it clears the flag and sets the toggle icon to its off drawable.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopCartView;

public final class CartActivityResultListener
  implements ActivityResultCallback
{
  private WeShopCartView view;

  public CartActivityResultListener(WeShopCartView view)
  {
    this.view = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == 60123) && (resultCode == 10009))
      WeShopCartView.reloadCart(this.view);
    if ((requestCode == 60234) && (WeShopCartView.isPendingUpdate(this.view)))
    {
      WeShopCartView.setPendingUpdate(this.view, false);
      WeShopCartView.reloadCart(this.view);
      WeShopCartView.getToggleIcon(this.view).setImageDrawable(WeShopCartView.getActivity(this.view).getResources().getDrawable(R.drawable.cart_check_off));
    }
  }
}
