/*
 * Reports a successful cart addition on the UI thread. It toasts a confirmation, shows the cart
 * badge with the new count, stores that count in the application-wide cartCount and dismisses the
 * progress dialog.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2973380.MyApplication;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopDetailPageView;

final class CartAddSuccessRunnable implements Runnable
{
	private CartAddResult result;
	private CartAddRunnable owner;

	CartAddSuccessRunnable(final CartAddRunnable owner,final CartAddResult result)
	{
		super();

		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run()
	{
		Toast.makeText(WeShopDetailPageView.getActivity(owner.owner.view),WeShopDetailPageView.getActivity(owner.owner.view).getResources().getString(R.string.cart_added),Toast.LENGTH_SHORT).show();

		WeShopDetailPageView.getCartBadge(owner.owner.view).setVisibility(View.VISIBLE);
		// Concatenating with an empty string turns the int into text, because setText with an int
		// would be read as a resource id.
		WeShopDetailPageView.getCartBadge(owner.owner.view).setText("" + result.count);
		MyApplication.cartCount = result.count;
		WeShopDetailPageView.getProgressDialog(owner.owner.view).dismiss();
	}
}
