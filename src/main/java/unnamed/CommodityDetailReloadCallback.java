/*
 * On reload, calls the view's loadPage with the view's own activity, so whoever holds this
 * callback needs only the detail view reference to restart loading.
 */
package unnamed;

import cn.zhui.client2973380.view.CommodityDetailPageView;

public final class CommodityDetailReloadCallback
        implements ReloadCallback {
    private CommodityDetailPageView detailView;

    public CommodityDetailReloadCallback(CommodityDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onReload() {
        CommodityDetailPageView.loadPage(this.detailView, CommodityDetailPageView.getActivity(this.detailView));
    }
}
