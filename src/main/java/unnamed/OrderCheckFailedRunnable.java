package unnamed;

import cn.zhui.client2973380.R;

/**
 * The backend has no payment for the order: the question comes again, with that said.
 */
final class OrderCheckFailedRunnable implements Runnable {
	private CheckOrderTask task;

	OrderCheckFailedRunnable(CheckOrderTask t) {
		task = t;
	}

	public final void run() {
		task.dialog.dismiss();
		new AskPaidRunnable(task.owner.activity, R.string.pay_unpaid).run();
	}
}
