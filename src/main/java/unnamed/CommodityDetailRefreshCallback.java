/*
 * On refresh, hands the detail view's stored page result back to its activity through
 * applyPageResult, so the activity re-applies whatever the last load stored.
 */
package unnamed;

import cn.zhui.client2973380.view.CommodityDetailPageView;

public final class CommodityDetailRefreshCallback
        implements RefreshCallback {
    private CommodityDetailPageView detailView;

    public CommodityDetailRefreshCallback(CommodityDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onRefresh() {
        CommodityDetailPageView.getActivity(this.detailView).applyPageResult(CommodityDetailPageView.getPageResult(this.detailView));
    }
}
