/*
 * On refresh, starts background tasks for the detail page. A cart-count task starts when the page
 * has a cart badge and the shop enables the cart. A login check starts when the app is not logged
 * in. Each task is stored on the view before it starts, so the cancel listener can stop it later.
 */
package unnamed;

import cn.zhui.client2973380.main;
import cn.zhui.client2973380.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DetailDataLoader implements RefreshCallback {

	private WeShopDetailPageView view;
	
	private ProductInfo product;

	/**
	 * A static pool shared by every loader. It has three core threads and an unbounded queue, so
	 * it never grows past three threads and the maximum of 100 is never reached.
	 */
	private static final ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS,
			new LinkedBlockingQueue<Runnable>());

	public DetailDataLoader(WeShopDetailPageView weshopdetailpageview, ProductInfo weshoppinfo) {
		super();
		view = weshopdetailpageview;
		product = weshoppinfo;
	}

	@Override
	public final void onRefresh() {
		if (view.getCartBadge(view) != null && product.shop.cartEnabled) {
			view.setCartCountTask(view, new CartCountTask(view.getActivity(view), view.getCartBadge(view), null));
			// From API 11, plain execute runs tasks one after another, so the tasks run on a pool of
			// their own, shared by all pages. Older releases use execute.
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				view.getCartCountTask(view).executeOnExecutor(pool, new Void[] {});
			} else
				view.getCartCountTask(view).execute(new Void[0]);
		}
		if (!main.loggedIn) {
			view.setLoginCheckTask(view, new LoginCheckTask(view.getActivity(view)));
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				view.getLoginCheckTask(view).executeOnExecutor(pool, new Void[] {});
			} else
				view.getLoginCheckTask(view).execute(new Void[0]);
		}
	}
}
