/*
 * Requests user info and, on a successful status, posts a UserInfoUiUpdater to the view's handler.
 * A failed status or an exception changes nothing on screen.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopUserInfoView;

final class UserInfoFetcher implements Runnable {

    UserInfoFetcher(UserInfoResultHandler userinforesulthandler) {
        mUserInfoResultHandler = userinforesulthandler;
    }

    public final void run() {
        try {
            UserInfoResult userinforesult = ApiClient.getUserInfo(WeShopUserInfoView.getActivity(mUserInfoResultHandler.mView));
            if (userinforesult.status.success)
                WeShopUserInfoView.getHandler(mUserInfoResultHandler.mView).post(new UserInfoUiUpdater(this, userinforesult));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Package-visible so UserInfoUiUpdater can reach the view through this field.
     */
    UserInfoResultHandler mUserInfoResultHandler;
}
