/*
 * Fetches either a shop home or a product page in the background, then on the UI thread reports a
 * failure or shows the result. doInBackground keeps the loaded info in a field and returns only
 * its status; onPostExecute reads that field back, so both steps must run on one instance, in that
 * order. The loading dialog opens when the task is built and closes as soon as a result arrives,
 * success or not.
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
import cn.zhui.client2973380.view.WeShopDetailPageView;
import cn.zhui.client2973380.view.WeShopShopHomeView;

/**
 * Loads a product page (type 220) or a shop home (type 200010), then opens it as a screen (for a
 * result, 60234, from an activity, so that the page that opened it can refresh when it closes) or
 * adds it to the container (mode below 0).
 */
public final class WeShopLoadTask extends AsyncTask {
	private Context context;
	private ActionItem item;
	private String params;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog loadingDialog;
	private ProductInfo productInfo;
	private ShopHomeInfo shopHome;

	public WeShopLoadTask(Context context, ActionItem item, String params, int mode, InnerItem innerItem,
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
			// Type 200010 loads a shop home; any other type goes to the product loader, with the
			// action parameter and the extra parameters joined as given.
			if (item.type == 200010) {
				shopHome = ApiHelper.loadShopHome(context, item.actionParam + params);
				return shopHome.status;
			}
			productInfo = ApiHelper.loadProductInfo(context, item.actionParam + params);
			return productInfo.status;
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
			ActionLauncher.showError((Activity) context, context.getString(R.string.error_connect), null);
		} else if (!status.success) {
			ActionLauncher.showError((Activity) context, status.message, status);
		} else if (mode >= 0) {
			Intent intent = new Intent(context, BaseActivity.class);
			// doInBackground sets only one of the two fields, so a non-null shop home decides
			// which extra goes with the intent.
			if (shopHome != null)
				intent.putExtra("ShopHomeInfo", shopHome);
			else
				intent.putExtra("ProductInfo", productInfo);
			intent.putExtra("ActionItem", item);
			intent.putExtra("ZID", item.zid);
			intent.putExtra("ActionID", item.actionId);
			intent.putExtra("SourceID", item.sourceId);
			intent.putExtra("ActionParam", item.actionParam);
			intent.putExtra("InnerItem", innerItem);
			// Without keepHistory, the opened screen is not kept in the back stack after the user
			// leaves it.
			if (!item.keepHistory)
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			// Only an Activity can receive a result, so any other context starts the screen
			// without one.
			if (context instanceof Activity)
				((Activity) context).startActivityForResult(intent, 60234);
			else
				context.startActivity(intent);
		} else if (shopHome != null) {
			WeShopShopHomeView view = new WeShopShopHomeView(context);
			view.bind((BaseActivity) context, item, shopHome);
			container.addView(view, layoutParams);
		} else {
			// Embedded mode casts the context to BaseActivity, so it must be one here.
			WeShopDetailPageView view = new WeShopDetailPageView(context);
			view.bind((BaseActivity) context, item, productInfo);
			container.addView(view, layoutParams);
		}
	}
}
