/*
 * Shows a dialog with the app's name on one line and the version label and version on the next,
 * joined by a full-width colon; OK only closes it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2973380.R;

/**
 * Option type 6: about the app, its name and version.
 */
final class OptionAboutClickListener implements View.OnClickListener {
	private OptionAdapter adapter;

	OptionAboutClickListener(OptionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// The version shown is the app_version string resource.
		new AlertDialog.Builder(adapter.activity).setIcon(R.drawable.icon).setTitle(R.string.about)
				.setMessage(adapter.activity.getString(R.string.app_name) + "\n" + adapter.activity.getString(R.string.current_version_label)
						+ "：" + adapter.activity.getString(R.string.app_version))
				.setPositiveButton(R.string.ok, null).show();
	}
}
