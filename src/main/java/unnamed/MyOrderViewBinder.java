/*
 * Holds a WeShopMyOrderView and forwards an OrderInfo to its setOrder.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopMyOrderView;

public class MyOrderViewBinder {
	public final WeShopMyOrderView orderView;

	public MyOrderViewBinder(WeShopMyOrderView orderview) {
		orderView = orderview;
	}
	public void setOrder(OrderInfo order) {
		orderView.setOrder(order);
	}
}
