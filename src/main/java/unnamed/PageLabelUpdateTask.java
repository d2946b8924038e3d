package unnamed;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopPersonalCenterView;

/**
 * Refreshes the follow button text and the fans label from the current follow state.
 */
final class PageLabelUpdateTask implements Runnable {
    private PageLoadTask parent;

    PageLabelUpdateTask(PageLoadTask parent) {
        this.parent = parent;
    }

    public final void run() {
        // While the shop is followed, one string is shown and the arrow animates. Otherwise
        // another string followed by "TA" is shown.
        if (WeShopPersonalCenterView.getFollowState(this.parent.parent.view).favorited) {
            WeShopPersonalCenterView.getFollowButton(this.parent.parent.view).setText(WeShopPersonalCenterView.getContext(this.parent.parent.view).getResources().getString(R.string.shop_unfavorite));
            WeShopPersonalCenterView.getArrowView(this.parent.parent.view).startAnimation(WeShopPersonalCenterView.getArrowAnim(this.parent.parent.view));
        } else {
            WeShopPersonalCenterView.getFollowButton(this.parent.parent.view).setText(WeShopPersonalCenterView.getContext(this.parent.parent.view).getResources().getString(R.string.follow_prefix) + "TA");
        }
        // The label reads as the resource string, a space and the count, e.g. "<label> 12".
        WeShopPersonalCenterView.getFansLabel(this.parent.parent.view).setText(
                WeShopPersonalCenterView.getContext(this.parent.parent.view).getResources().getString(R.string.fans_label) + " " + WeShopPersonalCenterView.getFollowState(this.parent.parent.view).favoriteCount);
    }
}
