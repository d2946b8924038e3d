/*
 * doInBackground fetches the shop home for the given params and turns any exception into null.
 * onPostExecute then shows a connect error for null, or the backend's message for a refused
 * status, or else passes the info to the view's showProducts.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopShopHomeView;

/**
 * Loads the shop's products of a category or keyword into its home's grid.
 */
public final class ShopProductsTask extends AsyncTask {
	private WeShopShopHomeView view;
	private String params;

	public ShopProductsTask(WeShopShopHomeView view, String params) {
		this.view = view;
		this.params = params;
	}

	@Override
	protected final Object doInBackground(Object... args) {
		try {
			// The params given to the constructor go to ApiHelper.loadShopHome; the arguments
			// passed to execute are ignored.
			return ApiHelper.loadShopHome(view.getContext(), params);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		ShopHomeInfo info = (ShopHomeInfo) result;
		if (info == null)
			ActionLauncher.showError(WeShopShopHomeView.getActivity(view), view.getContext().getString(R.string.error_connect), null);
		else if (!info.status.success)
			ActionLauncher.showError(WeShopShopHomeView.getActivity(view), info.status.message, info.status);
		else
			view.showProducts(info);
	}
}
