/*
 * Fetches one page of the user's product list on the calling thread and posts the outcome to the
 * view's handler. A successful status posts PersonalCenterProductsUpdateTask. A failed status or
 * any exception posts PersonalCenterDismissDialogTask. Either way the loading dialog gets closed.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopPersonalCenterView;

/**
 * Like PersonalCenterFeedFetchTask but with kid=3; results go to PersonalCenterProductsUpdateTask.
 */
public final class PersonalCenterProductsFetchTask implements Runnable {

    final WeShopPersonalCenterView view;

    public PersonalCenterProductsFetchTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // The user url already carries a query, so kid is appended with "&". For example,
            // "...?hpUid=7" becomes "...?hpUid=7&kid=3".
            String orderUrl = WeShopPersonalCenterView.getUser(view).url;

            // kid 参数选择订单列表的类型
            orderUrl += "&kid=3";
            // The page requested is the view's current page, with 20 as the last argument.
            OrderListResponse localOrderListResponse = ApiHelper.getOrderList(
                    WeShopPersonalCenterView.getActivity(view), orderUrl,
                    WeShopPersonalCenterView.getCurrentPage(view), 20);
            // A failed status only closes the loading dialog.
            if (!localOrderListResponse.status.success) {
                WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterDismissDialogTask(this));
                return;
            }

            WeShopPersonalCenterView.getHandler(view).post(
                    new PersonalCenterProductsUpdateTask(this, localOrderListResponse));
        } catch (Exception localException) {

            WeShopPersonalCenterView.getHandler(view).post(
                    new PersonalCenterDismissDialogTask(this));
            localException.printStackTrace();
        }
    }

}
