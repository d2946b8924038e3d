/*
 * Runs on the pay handler after a successful paid check. It closes the confirm dialog and finishes
 * the pay activity with result 1. It then opens the base activity with action type 200003, a true
 * buyok flag, the recipient id and the confirm listener's result code.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.WeShopPayActivity;

final class OrderPaidRunnable implements Runnable {
	private CheckOrderTask task;

	OrderPaidRunnable(CheckOrderTask t) {
		task = t;
	}

	public final void run() {
		task.dialog.dismiss();
		task.owner.activity.setResult(1);
		task.owner.activity.finish();
		Intent myIntent = new Intent(
				task.owner.activity.getBaseContext(), BaseActivity.class);
		ActionItem nextAction = new ActionItem();
		nextAction.type = 200003;
		myIntent.putExtra("buyok", true);
		myIntent.putExtra("toUID", WeShopPayActivity.getToUid(task.owner.activity));
		myIntent.putExtra("ActionItem", nextAction);
		myIntent.putExtra("ResultCode", task.owner.resultCode);
		task.owner.activity.startActivityForResult(myIntent, 60234);
	}
}
