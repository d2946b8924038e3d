/*
 * Holder with public amount and label strings; the constructor ignores its view.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopOrderSubmitView;

public final class PriceInfo {

    public PriceInfo(WeShopOrderSubmitView submitView) {
    }

    public String amount;
    public String label;
}
