/*
 * Dialog button from the login prompt that opens RegActivity with isExtends true from the startup
 * activity, for a result under request code 1, the same code the login button uses.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2973380.RegActivity;

final class StartRegClickListener implements DialogInterface.OnClickListener {
	private LoginPromptRunnable owner;

	StartRegClickListener(LoginPromptRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        Intent regIntent = new Intent();
        regIntent.setClass(owner.startup.activity, RegActivity.class);
        regIntent.putExtra("isExtends", true);
        owner.startup.activity.startActivityForResult(regIntent, 1);// 标识符设置为1
	}
}
