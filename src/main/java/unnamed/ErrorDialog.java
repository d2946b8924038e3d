/*
 * Runnable that shows an alert with the exception's message, offering retry and close buttons
 * whose listeners receive this instance; post it to the UI thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.main;

public final class ErrorDialog implements Runnable{
	final main activity;
	private Exception error;

	public ErrorDialog(main activity, Exception error) {
		this.activity = activity;
		this.error = error;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon)
				.setTitle(R.string.error_title)
				.setMessage(this.error.getMessage())
				.setPositiveButton(R.string.retry, new ErrorPositiveListener(this))
				.setNegativeButton(R.string.close, new ErrorNegativeListener(this)).show();
	}
}
