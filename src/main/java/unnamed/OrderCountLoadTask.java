/*
 * Requests the order counts for the user info view. The URL is built from the base URL, the
 * order-number path, the page extension and the common parameters. On a successful status it posts
 * an OrderCountUpdater to the view's handler, which updates the badges. A failed status shows its
 * message through the view, and an exception shows the load_failed string.
 */
package unnamed;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopUserInfoView;

public final class OrderCountLoadTask implements Runnable {

    public OrderCountLoadTask(WeShopUserInfoView weshopuserinfoview) {
        mUserInfoView = weshopuserinfoview;
    }

    public final void run() {
        try {
            BaseActivity baseactivity = WeShopUserInfoView.getActivity(mUserInfoView);
            // The URL ends with a question mark, so the common parameters string is appended
            // directly after it.
            String s = (new StringBuilder(String.valueOf(AppState.getBaseUrl(baseactivity, "")))).append("/weshop/order/wsordernumber.").append(AppState.pageExtension).append("?").toString();
            Object params = AppState.getCommonParams(baseactivity);
            OrderCountResult orderCountResult = new OrderCountResult(HttpHelper.request(baseactivity, s + params, 0, true, false)); 
            // Only a successful result reaches OrderCountUpdater; every other path leaves the
            // badges unchanged.
            if (orderCountResult.status.success)
                WeShopUserInfoView.getHandler(mUserInfoView).post(new OrderCountUpdater(this, orderCountResult));
            else
                WeShopUserInfoView.showMessage(mUserInfoView, WeShopUserInfoView.getActivity(mUserInfoView), orderCountResult.status.message);
        } catch (Exception exception) {
            // Only OrderCountUpdater hides the loading view, so on an exception it stays as it
            // was; the failure is shown as a failed status is.
            exception.printStackTrace();
            WeShopUserInfoView.showMessage(mUserInfoView, WeShopUserInfoView.getActivity(mUserInfoView), WeShopUserInfoView.getActivity(mUserInfoView).getString(R.string.load_failed));
        }
    }

    /**
     * Package-visible so that OrderCountUpdater can reach the view through this task.
     */
    final WeShopUserInfoView mUserInfoView;
}
