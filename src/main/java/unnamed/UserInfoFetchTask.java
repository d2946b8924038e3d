package unnamed;

import cn.zhui.client2973380.view.WeShopPersonalCenterView;

/**
 * Calls ApiHelper.addFavorite with the shop id from F(view). UserInfoUpdateTask is posted through
 * l(view) only for a successful status.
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
                    WeShopPersonalCenterView.c(view),
                    WeShopPersonalCenterView.F(view).shop.id);
            // A failed status returns without posting anything; exceptions are only logged.
            if (!localFavoriteResult.status.success)
                return;

            WeShopPersonalCenterView.l(view).post(
                    new UserInfoUpdateTask(this, localFavoriteResult));
        } catch (Exception localException) {
            localException.printStackTrace();
        }

    }

}
