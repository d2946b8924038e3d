/*
 * Runnable that calls WeShopCommentListView.refreshComments on its view; whoever posts it decides
 * which thread runs it.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopCommentListView;

public final class WeShopCommentRefreshTask implements Runnable {
    public WeShopCommentRefreshTask(WeShopCommentListView commentListView) {
        this.view = commentListView;
    }

    private WeShopCommentListView view;

    @Override
    public final void run() {
        WeShopCommentListView.refreshComments(view);
    }
}
