package unnamed;

import android.view.View;

/**
 * The message button opens the conversation with the person.
 */
final class MessageButtonClickListener implements View.OnClickListener {
	private PersonDetailBindTask task;
	private ActionButton button;

	MessageButtonClickListener(PersonDetailBindTask task, ActionButton button) {
		this.task = task;
		this.button = button;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(task.activity, button.action, null);
	}
}
