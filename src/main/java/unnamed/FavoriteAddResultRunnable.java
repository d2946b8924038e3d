/*
 * Applies a successful add-to-favorites on the UI thread. It toasts the confirmation, relabels the
 * button to offer removal and marks the shop as no longer addable.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopDetailPageView;

final class FavoriteAddResultRunnable implements Runnable
{
	private FavoriteResult result;
	private FavoriteAddRunnable owner;

	FavoriteAddResultRunnable(final FavoriteAddRunnable owner,final FavoriteResult result)
	{
		super();

		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run()
	{
		Toast.makeText(this.owner.view.getContext(),WeShopDetailPageView.getActivity(this.owner.view).getResources().getString(R.string.shop_favorited),Toast.LENGTH_SHORT).show();
		WeShopDetailPageView.getFavoriteText(this.owner.view).setText(R.string.shop_unfavorite);
		WeShopDetailPageView.getProductInfo(this.owner.view).shop.favoriteAddable = false;
		// If the reply carries no remove action, the previously stored one is kept for the next
		// removal.
		if (this.result.removeAction != null)
		{
			WeShopDetailPageView.getProductInfo(this.owner.view).shop.favoriteRemoveAction = this.result.removeAction;
		}
	}
}
