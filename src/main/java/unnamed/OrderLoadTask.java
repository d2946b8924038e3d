/*
 * Fetches an order's details off the UI thread, with a loading dialog shown from construction
 * until onPostExecute dismisses it. doInBackground returns the parsed OrderInfo, or null on any
 * exception. onPostExecute then picks one outcome. Null shows a connect error and a failed status
 * shows its message. With mode 0 or above it starts BaseActivity with the order in the extras.
 * Below 0 it binds a WeShopMyOrderView into the given container.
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
import cn.zhui.client2973380.view.WeShopMyOrderView;

/**
 * Loads an order's details (action 200006, "TID=n"), then opens them as a screen or adds them
 * inline, as ShopCartLoadTask does with the cart.
 */
public final class OrderLoadTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog loadingDialog;

	public OrderLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog is shown as soon as the task is built, so a task that is never executed
		// leaves it open.
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}

	@Override
	protected final Object doInBackground(Object... params) {
		try {
			// Any exception becomes null, which onPostExecute reports as a connection error.
			return ApiHelper.getOrderInfo(context, actionItem.actionParam);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object resultObject) {
		OrderInfo result = (OrderInfo) resultObject;
		loadingDialog.dismiss();
		if (result == null) {
			// Both error branches cast context to Activity, so the task needs an Activity context.
			ActionLauncher.showError((Activity) context, context.getString(R.string.error_connect), null);
		} else if (!result.status.success) {
			ActionLauncher.showError((Activity) context, result.status.message, result.status);
		} else if (mode >= 0) {
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("OrderInfo", result);
			intent.putExtra("ActionItem", actionItem);
			intent.putExtra("InnerItem", innerItem);
			// When keepHistory is false, the opened screen is kept out of the back stack.
			if (!actionItem.keepHistory)
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			context.startActivity(intent);
		} else {
			// The inline branch needs a BaseActivity context and non-null container and
			// layoutParams.
			WeShopMyOrderView view = new WeShopMyOrderView((BaseActivity) context);
			view.setLayoutParams(layoutParams);
			new MyOrderViewBinder(view).setOrder(result);
			container.addView(view);
		}
	}
}
