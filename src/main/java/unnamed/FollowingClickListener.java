package unnamed;

import android.view.View;

/**
 * The following count of a person's page opens its item.
 */
final class FollowingClickListener implements View.OnClickListener {
	private PersonDetailBindTask task;
	private PersonInfo person;

	FollowingClickListener(PersonDetailBindTask task, PersonInfo person) {
		this.task = task;
		this.person = person;
	}

	@Override
	public final void onClick(View v) {
		PersonInfo.open(task, person.followingStat);
	}
}
