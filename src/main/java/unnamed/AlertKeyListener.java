/*
 * Closes the alert on the back key by dismissing the dialog and then finishing its activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.zhui.client2973380.component.AlertDialogActivity;

public final class AlertKeyListener implements DialogInterface.OnKeyListener {
	private AlertDialogActivity activity;

	public AlertKeyListener(AlertDialogActivity contextt) {
		this.activity = contextt;
	}

	@Override
	public final boolean onKey(DialogInterface arg0, int keyCode, KeyEvent key) {
		// Every key is reported as handled, so the dialog's own key processing never runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			arg0.dismiss();
			this.activity.finish();
		}
		return true;
	}
}
