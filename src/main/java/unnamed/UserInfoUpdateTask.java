package unnamed;

import cn.zhui.client2973380.view.WeShopPersonalCenterView;

/**
 * Applied after a successful addFavorite: marks F(view) favorited and updates the J(view) and
 * G(view) texts.
 */
final class UserInfoUpdateTask implements Runnable {

    private UserInfoFetchTask owner;
    private FavoriteResult result;

    UserInfoUpdateTask(UserInfoFetchTask owner,
            FavoriteResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.F(owner.view).favorited = true;
        WeShopPersonalCenterView.J(owner.view)
                .setText(
                        WeShopPersonalCenterView.c(owner.view)
                                .getResources().getString(2131165585)
                                + " "
                                + ++WeShopPersonalCenterView.F(owner.view).favoriteCount);
        WeShopPersonalCenterView.G(owner.view).setText(
                WeShopPersonalCenterView.c(owner.view).getResources()
                        .getString(2131165586));
        // removeAction is replaced only when the result carries one; otherwise the earlier one stays.
        if (result.removeAction != null)
            WeShopPersonalCenterView.F(owner.view).removeAction = result.removeAction;
    }

}
