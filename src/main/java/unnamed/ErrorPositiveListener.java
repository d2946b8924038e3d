/*
 * Keeps the ErrorDialog only to reach its activity; pressing the positive button passes that
 * activity to main.reload.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.main;

/**
 * Retry of a failed content load.
 */
final class ErrorPositiveListener implements DialogInterface.OnClickListener {
	private ErrorDialog dialog;

	ErrorPositiveListener(ErrorDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		main.reload(dialog.activity);
	}
}
