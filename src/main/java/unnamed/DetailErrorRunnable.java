/*
 * On the handler thread, shows an error dialog for an exception thrown while loading the detail
 * page, with the exception's message as its text. Retry loads the page again through
 * DetailErrorRetryListener, and cancel closes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.CommodityDetailPageView;

final class DetailErrorRunnable
        implements Runnable {
    /**
     * Package-visible so both button listeners can reach the detail view through this runnable.
     */
    final DetailLoadRunnable outer;
    private Exception exception;

    DetailErrorRunnable(DetailLoadRunnable outer, Exception exception) {
        this.outer = outer;
        this.exception = exception;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(CommodityDetailPageView.getActivity(this.outer.detailView)).setIcon(R.drawable.icon_dialog).setTitle(R.string.dialog_error_title).setMessage(this.exception.getMessage()).setPositiveButton(R.string.dialog_retry, new DetailErrorRetryListener(this)).setNegativeButton(R.string.dialog_cancel, new DetailErrorCancelListener(this)).show();
            return;
        } catch (Exception e) {
            // A failure to build or show the dialog is only logged, so no dialog appears.
            e.printStackTrace();
        }
    }
}
