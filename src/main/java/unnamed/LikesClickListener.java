package unnamed;

import android.view.View;

/**
 * The likes count of a person's page opens its item.
 */
final class LikesClickListener implements View.OnClickListener {
	private PersonDetailBindTask task;
	private PersonInfo person;

	LikesClickListener(PersonDetailBindTask task, PersonInfo person) {
		this.task = task;
		this.person = person;
	}

	@Override
	public final void onClick(View v) {
		PersonInfo.open(task, person.likesStat);
	}
}
