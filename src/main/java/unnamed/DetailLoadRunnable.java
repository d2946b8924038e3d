/*
 * Loads the commodity detail page off the handler thread and routes the outcome. A successful
 * result goes to the view's setUI, a failed status is posted to the view's handler as a
 * DetailRenderRunnable, and a thrown exception is posted as a DetailErrorRunnable. The view's
 * loading flag keeps a second run from starting a load while one is in progress. Each path that
 * starts a load clears that flag and dismisses the progress dialog.
 */
package unnamed;

import cn.zhui.client2973380.view.CommodityDetailPageView;

public final class DetailLoadRunnable
        implements Runnable {
    final CommodityDetailPageView detailView;

    public DetailLoadRunnable(CommodityDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void run() {
        // A run that finds a load already in progress returns at once, leaving the flag and the
        // dialog untouched.
        if (!CommodityDetailPageView.isLoading(this.detailView)) {
            CommodityDetailPageView.setLoading(this.detailView, true);
            ApiHelper.log("AppDebug", "StartLoadingHtml");
            try {
                // The fetched result is stored on the view before its status is checked, so the
                // refresh callback can later re-apply it to the activity.
                CommodityDetailPageView.setPageResult(this.detailView, ApiHelper.fetchDetail(CommodityDetailPageView.getActivity(this.detailView), CommodityDetailPageView.getActionItem(this.detailView).zid, CommodityDetailPageView.getActionItem(this.detailView).actionId, "", CommodityDetailPageView.getActionItem(this.detailView).actionParam, 1, 0, "", "", 200, CommodityDetailPageView.getActionItem(this.detailView), true));
                ApiHelper.log("AppDebug", "EndLoadingHtml");
                if (!CommodityDetailPageView.getPageResult(this.detailView).group.success) {
                    // A failed status is shown on the handler thread; the flag is cleared so that
                    // its retry loads again.
                    CommodityDetailPageView.setLoading(this.detailView, false);
                    CommodityDetailPageView.getProgressDialog(this.detailView).dismiss();
                    DetailRenderRunnable renderRun = new DetailRenderRunnable(this, CommodityDetailPageView.getPageResult(this.detailView).group);
                    CommodityDetailPageView.getHandler(this.detailView).post(renderRun);
                    return;
                }
                this.detailView.setUI(CommodityDetailPageView.getActivity(this.detailView), CommodityDetailPageView.getPageResult(this.detailView).data);
                CommodityDetailPageView.setLoading(this.detailView, false);
                CommodityDetailPageView.getProgressDialog(this.detailView).dismiss();
                return;
            } catch (Exception e) {
                CommodityDetailPageView.setLoading(this.detailView, false);
                CommodityDetailPageView.getProgressDialog(this.detailView).dismiss();
                // Any exception from the fetch or from setUI ends here and is shown through the
                // error dialog with its message.
                CommodityDetailPageView.getHandler(this.detailView).post(new DetailErrorRunnable(this, e));
            }
        }
    }
}
