/*
 * Shows a payment result on the UI. With no follow-up actions it shows a plain alert whose confirm
 * button uses a cancel listener. Otherwise only the first action, along with the result's message
 * and status, is passed to a dialog-style activity started for request code 60234.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.AlertDialogActivity;

import java.io.Serializable;

final class ShowResultRunnable implements Runnable {
	final ActivityHolder host;
	final PayResult data;

	ShowResultRunnable(ActivityHolder activityHolder, PayResult result) {
		host = activityHolder;
		data = result;
	}

	public final void run() {
		// A null action list is treated like an empty one, so the plain alert shows.
		if (data.result.actions == null || data.result.actions.size() <= 0) {
			new AlertDialog.Builder(host.activity)
					.setIcon(
							R.drawable.icon_dialog)
					.setTitle(R.string.app_name)
					.setMessage(data.result.message)
					.setNegativeButton(
							R.string.main_confirm,
							new DialogCancelListener(this))
					.show();
		} else {
			Intent intent = new Intent(host.activity,
					AlertDialogActivity.class);
			intent.putExtra("ReturnCode", data.result.message);
			intent.putExtra("Status", data.result.status);
			intent.putExtra("UIControl",
					((ActionItem) data.result.actions.get(0)).uiControl);
			intent.putExtra("ActionItem",
					(Serializable) data.result.actions.get(0));
			host.activity.startActivityForResult(intent, 60234);
		}
	}
}
