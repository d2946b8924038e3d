package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.PaylistActivity;

/**
 * Dismisses the dialog and finishes the activity with its configured
 * result.
 *
 */
public final class PayCompleteDialogListener implements
                DialogInterface.OnClickListener {
    private PaylistActivity activity;

    /**
     * Constructor.
     *
     * @param act The calling activity.
     */
    public PayCompleteDialogListener(final PaylistActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(
                    final DialogInterface dialog, final int id) {
        dialog.dismiss();
        this.activity.setResult(this.activity.config.resultOk);
        this.activity.finish();
    }
}
