/*
 * On a click, returns from the finish view's activity to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2973380.main;
import cn.zhui.client2973380.view.WeShopFinishView;

public final class MainClickListener implements View.OnClickListener {
	private WeShopFinishView view;

	public MainClickListener(WeShopFinishView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopFinishView.getActivity(this.view), main.class);
		// CLEAR_TOP closes the activities above an existing main instance, and SINGLE_TOP delivers
		// the intent to that instance instead of creating a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopFinishView.getActivity(this.view).startActivity(intent);
	}
}
