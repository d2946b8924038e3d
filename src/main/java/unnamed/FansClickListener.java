package unnamed;

import android.view.View;

/**
 * The fans count of a person's page opens its item.
 */
final class FansClickListener implements View.OnClickListener {
	private PersonDetailBindTask task;
	private PersonInfo person;

	FansClickListener(PersonDetailBindTask task, PersonInfo person) {
		this.task = task;
		this.person = person;
	}

	@Override
	public final void onClick(View v) {
		PersonInfo.open(task, person.fansStat);
	}
}
