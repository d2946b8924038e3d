/*
 * Stores a fetched profile on the user info view. When the profile and its info are both non-null,
 * it shows the info panel with that info and its content; otherwise it hides the panel.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopUserInfoView;

final class UserInfoUiUpdater implements Runnable {

    UserInfoUiUpdater(UserInfoFetcher userinforfetcher, UserInfoResult userinforesult) {
        mUserInfoFetcher = userinforfetcher;
        mUserInfoResult = userinforesult;
    }

    public final void run() {
        // The profile is stored first, even when null, and the checks below read it back from the
        // view.
        WeShopUserInfoView.setProfile(mUserInfoFetcher.mUserInfoResultHandler.mView, mUserInfoResult.profile);
        // The info is passed to showInfo both as the object and as its content field.
        if (WeShopUserInfoView.getProfile(mUserInfoFetcher.mUserInfoResultHandler.mView) != null && WeShopUserInfoView.getProfile(mUserInfoFetcher.mUserInfoResultHandler.mView).info != null) {
            // 0 is View.VISIBLE; 8, used below, is View.GONE, so a hidden panel takes no space.
            WeShopUserInfoView.getInfoPanel(mUserInfoFetcher.mUserInfoResultHandler.mView).setVisibility(0);
            mUserInfoFetcher.mUserInfoResultHandler.mView.showInfo(WeShopUserInfoView.getProfile(mUserInfoFetcher.mUserInfoResultHandler.mView).info, WeShopUserInfoView.getProfile(mUserInfoFetcher.mUserInfoResultHandler.mView).info.content);
        } else {
            WeShopUserInfoView.getInfoPanel(mUserInfoFetcher.mUserInfoResultHandler.mView).setVisibility(8);
        }
    }

    UserInfoFetcher mUserInfoFetcher;
    UserInfoResult mUserInfoResult;
}
