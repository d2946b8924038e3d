/*
 * Returns to the main activity from an option row.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2973380.main;

/**
 * Option type 1: back to the home screen.
 */
final class OptionBackHomeClickListener implements View.OnClickListener {
	private OptionAdapter adapter;

	OptionBackHomeClickListener(OptionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.activity, main.class);
		// With both flags, an existing main has the activities above it finished and is reused,
		// getting the intent in onNewIntent.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.activity.startActivity(intent);
	}
}
