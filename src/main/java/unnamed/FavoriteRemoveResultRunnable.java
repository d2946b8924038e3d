/*
 * Mirrors the add handler for removal. On success it toasts, relabels the button to offer
 * favoriting again and marks the shop as addable.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopDetailPageView;

final class FavoriteRemoveResultRunnable implements Runnable
{
	private FavoriteResult result;
	private FavoriteRemoveRunnable owner;

	FavoriteRemoveResultRunnable(final FavoriteRemoveRunnable owner,final FavoriteResult result)
	{
		super();

		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run()
	{
		Toast.makeText(WeShopDetailPageView.getActivity(this.owner.view),WeShopDetailPageView.getActivity(this.owner.view).getResources().getString(R.string.shop_unfavorited),Toast.LENGTH_SHORT).show();
		WeShopDetailPageView.getFavoriteText(this.owner.view).setText(R.string.shop_favorite);
		WeShopDetailPageView.getProductInfo(this.owner.view).shop.favoriteAddable = true;
		// A new add action from the reply replaces the stored one; without it, the old add action
		// stays for the next tap.
		if (this.result.addAction != null)
		{
			WeShopDetailPageView.getProductInfo(this.owner.view).shop.favoriteAddAction = this.result.addAction;
		}
	}
}
