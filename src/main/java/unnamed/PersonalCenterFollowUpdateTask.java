package unnamed;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopPersonalCenterView;

/**
 * Applied after a successful addFavorite: marks the follow state favorited and updates the fans label and
 * the follow button texts.
 */
final class PersonalCenterFollowUpdateTask implements Runnable {

    private PersonalCenterFollowTask owner;
    private FavoriteResult result;

    PersonalCenterFollowUpdateTask(PersonalCenterFollowTask owner,
            FavoriteResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getFollowState(owner.view).favorited = true;
        WeShopPersonalCenterView.getFansLabel(owner.view)
                .setText(
                        WeShopPersonalCenterView.getActivity(owner.view)
                                .getResources().getString(R.string.fans_label)
                                + " "
                                + ++WeShopPersonalCenterView.getFollowState(owner.view).favoriteCount);
        WeShopPersonalCenterView.getFollowButton(owner.view).setText(
                WeShopPersonalCenterView.getActivity(owner.view).getResources()
                        .getString(R.string.shop_unfavorite));
        // removeAction is replaced only when the result carries one; otherwise the earlier one stays.
        if (result.removeAction != null)
            WeShopPersonalCenterView.getFollowState(owner.view).removeAction = result.removeAction;
    }

}
