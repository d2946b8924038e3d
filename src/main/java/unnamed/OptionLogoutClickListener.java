/*
 * Shows a logout confirmation; only the positive button goes on, through a LogoutDialogListener
 * built with this listener, and the negative button just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2973380.R;

/**
 * Option type 7: asks before logging out on the backend.
 */
final class OptionLogoutClickListener implements View.OnClickListener {
	final OptionAdapter holder;

	OptionLogoutClickListener(OptionAdapter adapter) {
		this.holder = adapter;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(holder.activity).setIcon(R.drawable.icon2).setTitle(R.string.ads_def_alert)
				.setMessage(R.string.logout_confirm_message)
				.setPositiveButton(R.string.ads_def_action, new LogoutDialogListener(this))
				.setNegativeButton(R.string.confirm_cancel, null).show();
	}
}
