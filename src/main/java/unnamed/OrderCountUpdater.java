/*
 * Applies an order count result to the user info view. It hides the loading view, then handles
 * five badges in turn. A badge with a count above zero is shown with that count as its text;
 * otherwise it is hidden. OrderCountLoadTask posts this runnable through the view's handler, and
 * it reaches the view through that task's field.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopUserInfoView;

final class OrderCountUpdater implements Runnable {

    OrderCountUpdater(OrderCountLoadTask ordercountloadtask, OrderCountResult ordercountresult) {
        mOrderCountLoadTask = ordercountloadtask;
        mOrderCountResult = ordercountresult;
    }

    public final void run() {
        // 8 is View.GONE, so the loading view takes no space once the counts arrive.
        WeShopUserInfoView.getLoadingView(mOrderCountLoadTask.mUserInfoView).setVisibility(8);
        // A count of 3 shows the badge with the text "3". A count of 0 or below hides the badge,
        // so a number left from an earlier update does not stay.
        if (mOrderCountResult.firstCount > 0) {
            // 0 is View.VISIBLE; visibility is set on every run because an earlier update may have
            // hidden the badge.
            WeShopUserInfoView.getFirstBadge(mOrderCountLoadTask.mUserInfoView).setVisibility(0);
            WeShopUserInfoView.getFirstBadge(mOrderCountLoadTask.mUserInfoView).setText((new StringBuilder()).append(mOrderCountResult.firstCount).toString());
        } else {
            WeShopUserInfoView.getFirstBadge(mOrderCountLoadTask.mUserInfoView).setVisibility(8);
        }
        // The other four badges follow the same rule, each with its own count field.
        if (mOrderCountResult.secondCount > 0) {
            WeShopUserInfoView.getSecondBadge(mOrderCountLoadTask.mUserInfoView).setVisibility(0);
            WeShopUserInfoView.getSecondBadge(mOrderCountLoadTask.mUserInfoView).setText((new StringBuilder()).append(mOrderCountResult.secondCount).toString());
        } else {
            WeShopUserInfoView.getSecondBadge(mOrderCountLoadTask.mUserInfoView).setVisibility(8);
        }
        if (mOrderCountResult.thirdCount > 0) {
            WeShopUserInfoView.getThirdBadge(mOrderCountLoadTask.mUserInfoView).setVisibility(0);
            WeShopUserInfoView.getThirdBadge(mOrderCountLoadTask.mUserInfoView).setText((new StringBuilder()).append(mOrderCountResult.thirdCount).toString());
        } else {
            WeShopUserInfoView.getThirdBadge(mOrderCountLoadTask.mUserInfoView).setVisibility(8);
        }
        if (mOrderCountResult.fourthCount > 0) {
            WeShopUserInfoView.getFourthBadge(mOrderCountLoadTask.mUserInfoView).setVisibility(0);
            WeShopUserInfoView.getFourthBadge(mOrderCountLoadTask.mUserInfoView).setText((new StringBuilder()).append(mOrderCountResult.fourthCount).toString());
        } else {
            WeShopUserInfoView.getFourthBadge(mOrderCountLoadTask.mUserInfoView).setVisibility(8);
        }
        if (mOrderCountResult.fifthCount > 0) {
            WeShopUserInfoView.getFifthBadge(mOrderCountLoadTask.mUserInfoView).setVisibility(0);
            WeShopUserInfoView.getFifthBadge(mOrderCountLoadTask.mUserInfoView).setText((new StringBuilder()).append(mOrderCountResult.fifthCount).toString());
        } else {
            WeShopUserInfoView.getFifthBadge(mOrderCountLoadTask.mUserInfoView).setVisibility(8);
        }
    }

    private OrderCountLoadTask mOrderCountLoadTask;
    private OrderCountResult mOrderCountResult;
}
