package unnamed;

import android.view.View;

import cn.zhui.client2973380.R;

/**
 * The follow button follows the person, or stops following: the backend is asked on a thread of
 * its own, then, back on the UI thread, the page loads again, or the failure is shown.
 */
final class FollowButtonClickListener implements View.OnClickListener, Runnable {
	private PersonDetailBindTask task;
	private ActionButton button;
	private ActionGroup result;

	FollowButtonClickListener(PersonDetailBindTask task, ActionButton button) {
		this.task = task;
		this.button = button;
	}

	@Override
	public final void onClick(View v) {
		result = null;
		new Thread(this).start();
	}

	@Override
	public final void run() {
		if (result == null) {
			try {
				result = ApiHelper.followPerson(task.activity, button.action.actionParam);
			} catch (Exception e) {
				result = new ActionGroup((org.json.JSONObject) null);
				result.message = task.activity.getString(R.string.load_failed);
			}
			task.activity.runOnUiThread(this);
		} else if (result.success) {
			task.activity.reloadHandler.onReload();
		} else {
			ActionLauncher.showError(task.activity, result.message, result);
		}
	}
}
