package unnamed;

import cn.zhui.client2973380.view.WeShopPersonalCenterView;

/**
 * Calls ApiHelper.addFavorite with the shop id from the follow state. UserInfoUpdateTask is posted
 * through the view's handler only for a successful status.
 */
public final class UserInfoFetchTask implements Runnable {

    final WeShopPersonalCenterView view;

    public UserInfoFetchTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            FavoriteResult localFavoriteResult = ApiHelper.addFavorite(
                    WeShopPersonalCenterView.getActivity(view),
                    WeShopPersonalCenterView.getFollowState(view).shop.id);
            // A failed status returns without posting anything; exceptions are only logged.
            if (!localFavoriteResult.status.success)
                return;

            WeShopPersonalCenterView.getHandler(view).post(
                    new UserInfoUpdateTask(this, localFavoriteResult));
        } catch (Exception localException) {
            localException.printStackTrace();
        }

    }

}
