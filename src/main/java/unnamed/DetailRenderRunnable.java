/*
 * Posted by DetailLoadRunnable when the fetched page reports failure. On the handler thread it
 * passes that status group to the view's showStatus, together with the view's activity.
 */
package unnamed;

import cn.zhui.client2973380.view.CommodityDetailPageView;

final class DetailRenderRunnable
        implements Runnable {
    private DetailLoadRunnable outer;
    private ActionGroup page;

    DetailRenderRunnable(DetailLoadRunnable outer, ActionGroup page) {
        this.outer = outer;
        this.page = page;
    }

    @Override
    public final void run() {
        this.outer.detailView.showStatus(CommodityDetailPageView.getActivity(this.outer.detailView), this.page);
    }
}
