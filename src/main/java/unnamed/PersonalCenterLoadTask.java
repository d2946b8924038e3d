/*
 * Fetches a user's home page off the UI thread, calling fetchFollowPage with arguments 1 and 20.
 * The parsed response is kept in a field and only its status is returned. The constructor shows a
 * loading dialog that onPostExecute always dismisses before it branches. Those branches are: an
 * error message for a null or failed status, a screen for mode 0 or above, or an inline view
 * otherwise.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.LayoutRelative;
import cn.zhui.client2973380.view.WeShopPersonalCenterView;

/**
 * Loads a user's home page (type 200009, "&hpUid=N"), then opens it as a screen or adds it to
 * the container (mode below 0). The screen is opened for a result (60234), so that the page that
 * opened it can refresh when it closes.
 */
public final class PersonalCenterLoadTask extends AsyncTask {
	private Context context;
	private ActionItem item;
	private String params;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog loadingDialog;
	private OrderListResponse homePage;

	public PersonalCenterLoadTask(Context context, ActionItem item, String params, int mode, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = item;
		this.params = params;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}

	@Override
	protected final Object doInBackground(Object... args) {
		try {
			// Example: actionParam "a=1&hpUid=42" and params "x=2" give "a=1&hpUid=42&x=2". The
			// substring after "hpUid=" is "42&x=2", and splitting on "&" leaves "42". If "hpUid="
			// is absent, indexOf returns -1 and the substring starts at index 5. A non-numeric
			// result then makes parseInt throw, which ends in null.
			String param = item.actionParam + "&" + params;
			String uid = param.substring(param.indexOf("hpUid=") + 6).split("&")[0];
			homePage = ApiHelper.fetchFollowPage(context, Integer.parseInt(uid.trim()), 1, 20);
			// homePage is written here on the background thread and read in onPostExecute only
			// after a successful status.
			return homePage.status;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		loadingDialog.dismiss();
		ActionGroup status = (ActionGroup) result;
		if (status == null) {
			ActionLauncher.showError((Activity) context, context.getString(R.string.load_failed), null);
		} else if (!status.success) {
			ActionLauncher.showError((Activity) context, status.message, status);
		} else if (mode >= 0) {
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("HomePage", homePage);
			intent.putExtra("ActionItem", item);
			intent.putExtra("ActionParam", item.actionParam);
			intent.putExtra("InnerItem", innerItem);
			if (!item.keepHistory)
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			// startActivityForResult needs an Activity. Any other Context falls back to
			// startActivity, and no result comes back.
			if (context instanceof Activity)
				((Activity) context).startActivityForResult(intent, 60234);
			else
				context.startActivity(intent);
		} else {
			// Inline mode casts context to BaseActivity and needs a non-null container.
			WeShopPersonalCenterView view = new WeShopPersonalCenterView(context);
			view.setData((BaseActivity) context, item, homePage);
			container.addView(view, layoutParams);
		}
	}
}
