/*
 * On a click on a shop category item, hides the category panel and clears the keyword, both in the
 * view's field and in its stored state. It then stores the item's id as the current category and
 * reloads products.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopShopHomeView;

final class ShopItemClickListener implements android.view.View.OnClickListener
{

    ShopItemClickListener(ShopExpandableAdapter shopexpandableadapter, ShopItem shopitem)
    {
        super();
        adapter = shopexpandableadapter;
        item = shopitem;
    }    

    public final void onClick(View view)
    {
        adapter.host.hide();
        WeShopShopHomeView.getKeywordView(adapter.host.homeView).setText("");
        WeShopShopHomeView.setCategoryId(adapter.host.homeView, item.id);
        WeShopShopHomeView.setKeyword(adapter.host.homeView, "");
        // The category id is read back from the view after being set, and the load passes empty
        // strings for the other two arguments.
        adapter.host.homeView.loadProducts(WeShopShopHomeView.getCategoryId(adapter.host.homeView), "", "");
    }

    private ShopExpandableAdapter adapter;
    private ShopItem item;
}
