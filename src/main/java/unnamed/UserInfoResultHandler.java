/*
 * Handles activity results for request code 60234, the code ActionOpenTask uses in mode 1. It
 * finishes the activity when the result asks for it. It then refreshes the view after action type
 * 232, or refetches user info on a new thread after 200009.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2973380.view.WeShopUserInfoView;

public final class UserInfoResultHandler implements ActivityResultCallback {

    public UserInfoResultHandler(WeShopUserInfoView weshopuserinfoview) {
        mView = weshopuserinfoview;
    }

	@Override
    public final void onActivityResult(int i, int j, Intent intent) {
        if (i == 60234) {
            // Finishing needs result code 10099 and an intent whose isFromUserInfo extra is true;
            // the type checks below still run afterwards.
            if (j == 10099 && intent != null && intent.getBooleanExtra("isFromUserInfo", false))
                WeShopUserInfoView.getActivity(mView).finish();
            // The type was recorded by IndexedActionClickListener before its launch.
            if (WeShopUserInfoView.getLastActionType(mView) == 232)
                WeShopUserInfoView.refresh(mView);
            if (WeShopUserInfoView.getLastActionType(mView) == 200009)
                (new Thread(new UserInfoFetcher(this))).start();
        }
    }

    final WeShopUserInfoView mView;
}
