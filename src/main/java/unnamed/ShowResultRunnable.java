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
		if (data.a.d == null || data.a.d.size() <= 0) {
			new AlertDialog.Builder(host.activity)
					.setIcon(
							2130837662)
					.setTitle(R.string.app_name)
					.setMessage(data.a.b)
					.setNegativeButton(
							R.string.main_confirm,
							new DialogCancelListener(this))
					.show();
		} else {
			Intent intent = new Intent(host.activity,
					AlertDialogActivity.class);
			intent.putExtra("ReturnCode", data.a.b);
			intent.putExtra("Status", data.a.a);
			intent.putExtra("UIControl",
					((ActionItem) data.a.d.get(0)).uiControl);
			intent.putExtra("ActionItem",
					(Serializable) data.a.d.get(0));
			host.activity.startActivityForResult(intent, 60234);
		}
	}
}
