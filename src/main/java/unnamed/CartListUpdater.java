/*
 * Rebuilds the cart display from the cart result the view holds. With null groups, or a successful
 * result with zero groups, it shows the empty layout and hides the list, the select-all control
 * and the total bar. Otherwise it flattens the groups into one item list, wraps it in a new
 * CartAdapter and attaches that adapter to the list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopCartView;

import java.util.ArrayList;

public final class CartListUpdater
  implements Runnable
{
  private WeShopCartView view;

  public CartListUpdater(WeShopCartView view)
  {
    this.view = view;
  }

  public final void run()
  {
    // A failed status with a non-null group list, even an empty one, takes the list branch.
    if ((WeShopCartView.getCart(this.view).groups == null) || ((WeShopCartView.getCart(this.view).status.success) && (WeShopCartView.getCart(this.view).groups.size() == 0)))
    {
      this.view.findViewById(R.id.cart_empty).setVisibility(View.VISIBLE);
      this.view.findViewById(R.id.cart_list).setVisibility(View.GONE);
      this.view.findViewById(R.id.cart_select_all).setVisibility(View.GONE);
      this.view.findViewById(R.id.cart_total_bar).setVisibility(View.GONE);
    }
    else
    {
      ArrayList groups = WeShopCartView.getCart(this.view).groups;
      // A fresh list on each run keeps rows from an earlier load out of the new adapter.
      WeShopCartView.setItems(this.view, new ArrayList());
      for (int i = 0; i < groups.size(); i++)
      {
        // each group is listed as a header row, unless there is only one group
        CartItem header = new CartItem();
        header.name = ((CartGroup)groups.get(i)).name;
        header.id = ((CartGroup)groups.get(i)).id;
        header.note = ((CartGroup)groups.get(i)).note;
        // Headers are added only when there are several groups: two groups with 3 and 2 items give
        // 7 rows, while one group with 3 items gives 3 rows.
        if (WeShopCartView.getCart(this.view).groups.size() != 1)
          WeShopCartView.getItems(this.view).add(header);
        for (int j = 0; j < ((CartGroup)groups.get(i)).items.size(); j++)
        {
          WeShopCartView.getItems(this.view).add((CartItem)((CartGroup)groups.get(i)).items.get(j));
        }
      }
      // The total text is reset to 0.00 each time the list is rebuilt.
      WeShopCartView.getTotalText(this.view).setText("0.00");
      WeShopCartView.setCartAdapter(new CartAdapter(this.view, WeShopCartView.getActivity(this.view), WeShopCartView.getItems(this.view)));
      WeShopCartView.getListView(this.view).setAdapter(WeShopCartView.getCartAdapter());
    }
  }
}
