/*
 * Posted to the UI handler when setting the default address fails. It shows an alert with a
 * warning icon, the tip title and the result's message. The alert's one neutral button is wired to
 * ReceiverDetailErrorDialogClick, which is handed this notifier.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopReceiverAddressDetailView;

/**
 * set default address error notifier
 */
final class ReceiverDetailSetDefaultErrorNotifier implements Runnable {
	/**
	 * set default address task
	 */
	private ReceiverDetailSetDefaultTask task;
	/**
	 * error result
	 */
	private ActionGroup result;

	ReceiverDetailSetDefaultErrorNotifier(ReceiverDetailSetDefaultTask task,
			ActionGroup result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(task.click.detailView))
				.setIcon(R.drawable.ico_tip_warning).setTitle(R.string.title_tip)
				.setMessage(result.message)
				.setNeutralButton(R.string.err_button, new ReceiverDetailErrorDialogClick(this)).show();
	}
}
