/*
 * Fetches the cart list in the background. On success it stores the result in the view and asks
 * the view to update itself; otherwise it posts an error notifier with the server message to the
 * main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import cn.zhui.client2973380.view.WeShopCartView;

public final class CartLoader
  implements Runnable
{
  final WeShopCartView view;

  public CartLoader(WeShopCartView view)
  {
    this.view = view;
  }

  public final void run()
  {
    try
    {
      CartResult result = ApiHelper.getShopCartList(WeShopCartView.getActivity(this.view));
      if (result.status.success)
      {
        WeShopCartView.setCart(this.view, result);
        WeShopCartView.updateCartViews(this.view);
      }
      else
      {
        // the alert belongs to the UI thread
        new Handler(Looper.getMainLooper()).post(new CartErrorNotifier(this, result.status.message));
      }
    }
    catch (Exception e)
    {
      // Exceptions are only logged; no alert is posted.
      e.printStackTrace();
    }
  }
}
