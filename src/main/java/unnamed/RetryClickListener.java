/*
 * Retry button of the load-error dialog. It sets main's load flag back to success and reruns
 * main's startup runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.main;

final class RetryClickListener implements DialogInterface.OnClickListener {
	private LoadErrorRunnable owner;

	RetryClickListener(LoadErrorRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ApiHelper.log("loadContent Start 5");
		main.setLoadSuccess(owner.startup.activity, true);
		new Thread(main.getStartupRunnable(owner.startup.activity))
				.start();
	}
}
