package unnamed;

import cn.zhui.client2973380.view.WeShopPersonalCenterView;

/**
 * Calls ApiHelper.addFavorite with the shop id from the follow state. PersonalCenterFollowUpdateTask
 * is posted through the view's handler only for a successful status.
 */
public final class PersonalCenterFollowTask implements Runnable {

    final WeShopPersonalCenterView view;

    public PersonalCenterFollowTask(WeShopPersonalCenterView view) {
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
                    new PersonalCenterFollowUpdateTask(this, localFavoriteResult));
        } catch (Exception localException) {
            localException.printStackTrace();
        }

    }

}
