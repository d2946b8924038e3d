package unnamed;

import android.view.View;

/**
 * Option type 3: checks the backend for a newer version.
 */
final class UpdateClickListener implements View.OnClickListener {
	final OptionAdapter owner;

	UpdateClickListener(OptionAdapter adapter) {
		this.owner = adapter;
	}

	@Override
	public final void onClick(View view) {
		new Thread(new UpdateCheckTask(this)).start();
	}
}
