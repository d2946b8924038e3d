/*
 * Opens UserInfoActivity from an option row.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2973380.UserInfoActivity;

/**
 * Option type 4: the stored account's info.
 */
final class OptionUserInfoClickListener implements View.OnClickListener {
	private OptionAdapter adapter;

	OptionUserInfoClickListener(OptionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.activity, UserInfoActivity.class);
		// Sets isExtends to true, as MoreOptionsClickListener does when it opens the option list.
		intent.putExtra("isExtends", true);
		adapter.activity.startActivity(intent);
	}
}
