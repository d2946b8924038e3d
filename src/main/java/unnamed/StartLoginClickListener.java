/*
 * Dialog button from the login prompt that opens LoginActivity with isExtends true from the
 * startup activity, for a result under request code 1, the same code the registration button uses.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2973380.LoginActivity;

final class StartLoginClickListener implements DialogInterface.OnClickListener {
	private LoginPromptRunnable owner;

	StartLoginClickListener(LoginPromptRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        Intent regIntent = new Intent();
        regIntent.setClass(owner.startup.activity, LoginActivity.class);
        regIntent.putExtra("isExtends", true);
        owner.startup.activity.startActivityForResult(regIntent, 1);// 标识符设置为1
	}
}
