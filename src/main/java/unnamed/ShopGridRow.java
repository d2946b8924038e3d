/*
 * Holds one grid row: a left product and an optional right one.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopShopHomeView;

public final class ShopGridRow
{

    public ShopGridRow(WeShopShopHomeView weshopshophomeview)
    {
    }

    public ProductItem left;
    public ProductItem right;
}
