/*
 * Shows the account name stored at login and offers to manage it; the positive button goes on
 * through a ManageAccountDialogListener built with this listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2973380.R;

/**
 * Option type 5: shows the stored account and offers to manage it.
 */
final class OptionManageAccountClickListener implements View.OnClickListener {
	final OptionAdapter holder;

	OptionManageAccountClickListener(OptionAdapter adapter) {
		this.holder = adapter;
	}

	@Override
	public final void onClick(View view) {
		// Reads the "login" preferences in private mode; with no stored name the message ends in
		// the label and colon alone.
		String username = holder.activity.getSharedPreferences("login", 0).getString("username", "");
		new AlertDialog.Builder(holder.activity).setIcon(R.drawable.icon).setTitle(R.string.manageaccounts)
				.setMessage(holder.activity.getString(R.string.user_name_txt) + "：" + username)
				.setPositiveButton(R.string.manageaccounts, new ManageAccountDialogListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
