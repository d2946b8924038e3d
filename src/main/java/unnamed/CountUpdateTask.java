package unnamed;

import cn.zhui.client2973380.view.WeShopPersonalCenterView;

/**
 * Applies a fetched follow result to the follow state and its labels.
 */
final class CountUpdateTask implements Runnable {
    private CountFetchTask parent;
    private FavoriteResult result;

    CountUpdateTask(CountFetchTask parent, FavoriteResult result) {
        this.parent = parent;
        this.result = result;
    }

    public final void run() {
        WeShopPersonalCenterView.getFollowState(this.parent.view).loading = false;
        // count-- is a post-decrement. The label shows the old count and the stored count ends one
        // lower; for example, 12 is shown and 11 is kept.
        WeShopPersonalCenterView.getFollowLabelView(this.parent.view).setText(
                WeShopPersonalCenterView.getContext(this.parent.view).getResources().getString(2131165585) + " " + WeShopPersonalCenterView.getFollowState(this.parent.view).count--);
        WeShopPersonalCenterView.getFollowCountView(this.parent.view).setText(WeShopPersonalCenterView.getContext(this.parent.view).getResources().getString(2131165581) + "TA");
        // A result without a cursor keeps the previous cursor.
        if (this.result.cursor != null) {
            WeShopPersonalCenterView.getFollowState(this.parent.view).cursor = this.result.cursor;
        }
    }
}
