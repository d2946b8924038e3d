package unnamed;

import cn.zhui.client2973380.view.WeShopPersonalCenterView;

/**
 * Stops following the follow state's owner. It posts PersonalCenterUnfollowUpdateTask only when the
 * status reports success; exceptions are printed and dropped.
 */
public final class PersonalCenterUnfollowTask implements Runnable {
    final WeShopPersonalCenterView view;

    public PersonalCenterUnfollowTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    public final void run() {
        try {
            FavoriteResult favorite = ApiHelper.fetchFollowState(WeShopPersonalCenterView.getContext(this.view), WeShopPersonalCenterView.getFollowState(this.view).owner.userId);
            if (favorite.status.success) {
                WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterUnfollowUpdateTask(this, favorite));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
