/*
 * Shows a short toast, on the UI thread, with the message of an exception raised while adding to
 * the cart.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2973380.view.WeShopDetailPageView;

final class CartAddErrorRunnable implements Runnable
{
	private Exception error;
	private CartAddRunnable owner;

	CartAddErrorRunnable(final CartAddRunnable owner,final Exception error)
	{
		super();

		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run()
	{
		// String.valueOf turns a null message into the text "null" instead of failing.
		Toast.makeText(WeShopDetailPageView.getActivity(owner.owner.view),String.valueOf(error.getMessage()),Toast.LENGTH_SHORT).show();
	}
}
