package unnamed;

import cn.zhui.client2973380.view.WeShopPersonalCenterView;

/**
 * Fetches the kid=4 order list using the current page and 20 as arguments, then posts
 * PersonalCenterFeedUpdateTask through the view's handler.
 */
public final class PersonalCenterFeedFetchTask implements Runnable {

    final WeShopPersonalCenterView view;

    public PersonalCenterFeedFetchTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            String orderUrl = WeShopPersonalCenterView.getUser(view).url;

            // kid 参数选择订单列表的类型
            orderUrl += "&kid=4";
            OrderListResponse localOrderListResponse = ApiHelper.getOrderList(
                    WeShopPersonalCenterView.getActivity(view), orderUrl, WeShopPersonalCenterView.getCurrentPage(view),
                    20);
            // A failed status only closes the loading dialog.
            if (!localOrderListResponse.status.success) {
                WeShopPersonalCenterView.getHandler(view).post(new DismissProgressTask(this));
                return;
            }

            WeShopPersonalCenterView.getHandler(view).post(
                    new PersonalCenterFeedUpdateTask(this, localOrderListResponse));
        } catch (Exception localException) {

            WeShopPersonalCenterView.getHandler(view).post(new DismissProgressTask(this));
            localException.printStackTrace();
        }
    }

}
