/*
 * One row of two products; right may be null, which ProductPairAdapter shows as an invisible right
 * cell.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopPersonalCenterView;

public final class ProductPair {
    public ProductItem left;
    public ProductItem right;

    public ProductPair(WeShopPersonalCenterView view) {
    }
}
