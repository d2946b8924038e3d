package unnamed;

import android.view.View;

/**
 * More opens the next part of the person's list.
 */
final class MoreClickListener implements View.OnClickListener {
	private PersonDetailBindTask task;
	private PersonListData list;

	MoreClickListener(PersonDetailBindTask task, PersonListData list) {
		this.task = task;
		this.list = list;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(task.activity, list.more, null);
	}
}
