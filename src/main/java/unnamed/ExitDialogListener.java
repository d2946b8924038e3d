/*
 * Positive-button handler of the quit dialog. It sets the HTML-mode activity's result to
 * RESULT_OK, clears the application's shared state and ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2973380.MyApplication;

final class ExitDialogListener implements DialogInterface.OnClickListener {
	private HtmlModeDragListener owner;
	ExitDialogListener(HtmlModeDragListener listener) {
		this.owner = listener;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		this.owner.owner.holder.activity.setResult(Activity.RESULT_OK);
		MyApplication.appState.clear();
		System.exit(0);
	}
}
