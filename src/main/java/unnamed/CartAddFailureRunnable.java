/*
 * Posted to the UI handler when the server rejects a cart addition; it toasts the status message
 * from the parsed reply.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2973380.view.WeShopDetailPageView;

final class CartAddFailureRunnable implements Runnable
{
	private CartAddResult result;
	private CartAddRunnable owner;

	CartAddFailureRunnable(final CartAddRunnable owner,final CartAddResult result)
	{
		super();

		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run()
	{
		// Reaches the view through the owning CartAddRunnable's listener, so it keeps no view
		// reference of its own.
		Toast.makeText(WeShopDetailPageView.getActivity(owner.owner.view),result.status.message,Toast.LENGTH_SHORT).show();
	}
}
