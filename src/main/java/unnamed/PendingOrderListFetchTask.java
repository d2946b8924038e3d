package unnamed;

import cn.zhui.client2973380.view.WeShopPersonalCenterView;

/**
 * Like OrderListFetchTask but with kid=3; results go to
 * ListRefreshTask2.
 */
public final class PendingOrderListFetchTask implements Runnable {

    final WeShopPersonalCenterView view;

    public PendingOrderListFetchTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            String orderUrl = WeShopPersonalCenterView.getUser(view).url;

            // kid 参数选择订单列表的类型
            orderUrl += "&kid=3";
            OrderListResponse localOrderListResponse = ApiHelper.getOrderList(
                    WeShopPersonalCenterView.getActivity(view), orderUrl,
                    WeShopPersonalCenterView.getCurrentPage(view), 20);
            // A failed status only closes the loading dialog.
            if (!localOrderListResponse.status.success) {
                WeShopPersonalCenterView.getHandler(view).post(new DismissDialogTask2(this));
                return;
            }

            WeShopPersonalCenterView.getHandler(view).post(
                    new ListRefreshTask2(this, localOrderListResponse));
        } catch (Exception localException) {

            WeShopPersonalCenterView.getHandler(view).post(
                    new DismissDialogTask2(this));
            localException.printStackTrace();
        }
    }

}
