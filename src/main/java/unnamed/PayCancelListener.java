/*
 * Button handler for declining the paid question. The pay activity sets result 1, opens the base
 * activity with action type 200003 and buyok false, then finishes. Unlike the paid path, no result
 * code is passed, and the activity finishes after the new one is started.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.WeShopPayActivity;

final class PayCancelListener implements DialogInterface.OnClickListener {
	private AskPaidRunnable question;

	PayCancelListener(AskPaidRunnable question) {
		this.question = question;
	}

	public final void onClick(DialogInterface dialog, int which) {
		question.activity.setResult(1);
		Intent myIntent = new Intent(question.activity.getBaseContext(),
				BaseActivity.class);
		ActionItem nextAction = new ActionItem();
		nextAction.type = 200003;
		myIntent.putExtra("buyok", false);
		myIntent.putExtra("toUID", WeShopPayActivity.getToUid(question.activity));
		myIntent.putExtra("ActionItem", nextAction);
		question.activity.startActivityForResult(myIntent, 60234);
		question.activity.finish();
	}
}
