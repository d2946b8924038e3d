/*
 * Negative button of the load error dialog. It finishes the detail view's activity, reaching the
 * view through the dialog runnable and the load runnable behind it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.view.CommodityDetailPageView;

final class DetailErrorCancelListener
        implements DialogInterface.OnClickListener {
    private DetailErrorRunnable outer;

    DetailErrorCancelListener(DetailErrorRunnable outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CommodityDetailPageView.getActivity(this.outer.outer.detailView).finish();
    }
}
