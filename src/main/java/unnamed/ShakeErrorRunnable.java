package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2973380.view.CShakeView;

/**
 * Shows an error dialog with only a negative button; any exception while building or showing it is
 * printed and dropped.
 */
public final class ShakeErrorRunnable
        implements Runnable {
    private CShakeView shakeView;

    public ShakeErrorRunnable(CShakeView shakeView) {
        this.shakeView = shakeView;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(CShakeView.getActivity(shakeView)).setIcon(2130837662).setTitle(2131165224).setMessage(2131165407).setNegativeButton(2131165225, new ShakeErrorCancelListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
