package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.WeShopPayActivity;

final class PayCancelListener implements DialogInterface.OnClickListener {
	private ActivityHost host;

	PayCancelListener(ActivityHost host) {
		this.host = host;
	}

	public final void onClick(DialogInterface dialog, int which) {
		host.activity.setResult(1);
		Intent myIntent = new Intent(host.activity.getBaseContext(),
				BaseActivity.class);
		ActionItem nextAction = new ActionItem();
		nextAction.type = 200003;
		myIntent.putExtra("buyok", false);
		myIntent.putExtra("toUID", WeShopPayActivity.getToUid(host.activity));
		myIntent.putExtra("ActionItem", nextAction);
		host.activity.startActivityForResult(myIntent, 60234);
		host.activity.finish();
	}
}
