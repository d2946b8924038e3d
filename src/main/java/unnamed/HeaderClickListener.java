package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2973380.OptionListActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.main;

/**
 * The header buttons of main over the module page: "more" opens the options, "refresh" reloads.
 */
public final class HeaderClickListener implements View.OnClickListener {
	private main activity;

	public HeaderClickListener(main activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (view.getId() == R.id.imageViewMore) {
			Intent intent = new Intent(activity, OptionListActivity.class);
			intent.putExtra("isExtends", true);
			intent.putExtra("HideAccount", main.getHomeData(activity).hideAccount);
			activity.startActivity(intent);
		} else {
			main.reload(activity);
		}
	}
}
