package unnamed;

import cn.zhui.client2973380.view.WeShopPersonalCenterView;

/**
 * Fetches the kid=4 order list using d(view) and 20 as arguments, then posts OrderListUpdateTask
 * through l(view).
 */
public final class OrderListFetchTask implements Runnable {

    final WeShopPersonalCenterView view;

    public OrderListFetchTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            String orderUrl = WeShopPersonalCenterView.b(view).url;

            // kid 参数选择订单列表的类型
            orderUrl += "&kid=4";
            OrderListResponse localOrderListResponse = ApiHelper.getOrderList(
                    WeShopPersonalCenterView.c(view), orderUrl, WeShopPersonalCenterView.d(view),
                    20);
            // A failed status only closes the loading dialog.
            if (!localOrderListResponse.status.success) {
                WeShopPersonalCenterView.l(view).post(new DismissProgressTask(this));
                return;
            }

            WeShopPersonalCenterView.l(view).post(
                    new OrderListUpdateTask(this, localOrderListResponse));
        } catch (Exception localException) {

            WeShopPersonalCenterView.l(view).post(new DismissProgressTask(this));
            localException.printStackTrace();
        }
    }

}
