/*
 * Shows an ActionGroup's message on the address form. ReceiverAddSaveTask posts it when an update
 * is refused, and also when a save throws, in which case the message is the connect-error string.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopReceiverAddressAddView;

/**
 * modify error notifier
 */
final class ReceiverModifyErrorNotifier implements Runnable {
	/**
	 * receiver address add save task
	 */
	private ReceiverAddSaveTask task;
	/**
	 * error result
	 */
	private ActionGroup result;

	ReceiverModifyErrorNotifier(ReceiverAddSaveTask task, ActionGroup result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		WeShopReceiverAddressAddView.showMessage(task.saveClick.view,
				WeShopReceiverAddressAddView.getActivity(task.saveClick.view),
				result.message);
	}
}
