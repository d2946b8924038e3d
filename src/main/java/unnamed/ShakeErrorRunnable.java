/*
 * Shows an error dialog in the shake view's activity, with the shake_failed message and a single
 * cancel button handled by ShakeErrorCancelListener. A failure to build or show the dialog is only
 * logged.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.CShakeView;

public final class ShakeErrorRunnable
        implements Runnable {
    private CShakeView shakeView;

    public ShakeErrorRunnable(CShakeView shakeView) {
        this.shakeView = shakeView;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(CShakeView.getActivity(shakeView)).setIcon(R.drawable.icon_dialog).setTitle(R.string.dialog_error_title).setMessage(R.string.shake_failed).setNegativeButton(R.string.dialog_cancel, new ShakeErrorCancelListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
