/*
 * Retry button of the load error dialog. It shows the progress dialog again, then starts the
 * view's load runnable on a new thread. That runnable dismisses the dialog itself when it ends.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.view.CommodityDetailPageView;

final class DetailErrorRetryListener
        implements DialogInterface.OnClickListener {
    private DetailErrorRunnable outer;

    DetailErrorRetryListener(DetailErrorRunnable outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CommodityDetailPageView.getProgressDialog(this.outer.outer.detailView).show();
        new Thread(CommodityDetailPageView.getLoadRunnable(this.outer.outer.detailView)).start();
    }
}
