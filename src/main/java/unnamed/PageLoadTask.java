/*
 * Reloads the user's follow page on a background thread. It fetches page 1 with 20 entries for the
 * view's user, stores the returned user info on success, and posts PageLabelUpdateTask to the
 * view's handler; any exception is printed and dropped.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopPersonalCenterView;

final class PageLoadTask implements Runnable {
    final LoginResultListener parent;

    PageLoadTask(LoginResultListener parent) {
        this.parent = parent;
    }

    public final void run() {
        try {
            OrderListResponse response = ApiHelper.fetchFollowPage(WeShopPersonalCenterView.getContext(this.parent.view), WeShopPersonalCenterView.getUser(this.parent.view).userId, 1, 20);
            if (response.status.success) {
                WeShopPersonalCenterView.setUserInfo(this.parent.view, response.userInfo);
                WeShopPersonalCenterView.getHandler(this.parent.view).post(new PageLabelUpdateTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
