package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2973380.view.WeShopCartView;

public final class CartLoader
  implements Runnable
{
  private WeShopCartView view;

  public CartLoader(WeShopCartView view)
  {
    this.view = view;
  }

  /**
   * Loads and stores the cart. A bad status shows an alert with the server message; exceptions are
   * only logged.
   */
  public final void run()
  {
    try
    {
      CartResult result = ApiHelper.loadCart(WeShopCartView.getActivity(this.view));
      if (result.status.ok)
      {
        WeShopCartView.setCart(this.view, result);
        WeShopCartView.updateCartViews(this.view);
      }
      else
      {
        new AlertDialog.Builder(WeShopCartView.getActivity(this.view)).setIcon(2130837662).setTitle(2131165224).setMessage(result.status.message).setNeutralButton(2131165225, new CartErrorDismissListener(this)).show();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
