/*
 * Applies a successful unfollow result, posted by PersonalCenterUnfollowTask through the view's
 * handler. It clears the favorited flag, lowers the favorite count and shows it in the fans label,
 * and resets the follow button to the follow prefix plus "TA". It also takes the result's add
 * action when one is present.
 */
package unnamed;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopPersonalCenterView;

final class PersonalCenterUnfollowUpdateTask implements Runnable {
    private PersonalCenterUnfollowTask parent;
    private FavoriteResult result;

    PersonalCenterUnfollowUpdateTask(PersonalCenterUnfollowTask parent, FavoriteResult result) {
        this.parent = parent;
        this.result = result;
    }

    public final void run() {
        WeShopPersonalCenterView.getFollowState(this.parent.view).favorited = false;
        // The count goes one lower before it is shown; for example, 12 becomes 11.
        WeShopPersonalCenterView.getFansLabel(this.parent.view).setText(
                WeShopPersonalCenterView.getContext(this.parent.view).getResources().getString(R.string.fans_label) + " " + --WeShopPersonalCenterView.getFollowState(this.parent.view).favoriteCount);
        WeShopPersonalCenterView.getFollowButton(this.parent.view).setText(WeShopPersonalCenterView.getContext(this.parent.view).getResources().getString(R.string.follow_prefix) + "TA");
        // A result without an add action keeps the previous one.
        if (this.result.addAction != null) {
            WeShopPersonalCenterView.getFollowState(this.parent.view).addAction = this.result.addAction;
        }
    }
}
