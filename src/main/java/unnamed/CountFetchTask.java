package unnamed;

import cn.zhui.client2973380.view.WeShopPersonalCenterView;

/**
 * Fetches the follow state for the follow state's owner. It posts CountUpdateTask only when the
 * status reports success; exceptions are printed and dropped.
 */
public final class CountFetchTask implements Runnable {
    final WeShopPersonalCenterView view;

    public CountFetchTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    public final void run() {
        try {
            FavoriteResult favorite = ApiHelper.fetchFollowState(WeShopPersonalCenterView.getContext(this.view), WeShopPersonalCenterView.getFollowState(this.view).owner.userId);
            if (favorite.status.success) {
                WeShopPersonalCenterView.getHandler(this.view).post(new CountUpdateTask(this, favorite));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
