/*
 * Calls the remove-favorite API on a background thread using the shop's current remove action
 * parameter, which FavoriteAddResultRunnable may have replaced. It posts
 * FavoriteRemoveResultRunnable only on success, and errors only print a stack trace.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopDetailPageView;

public final class FavoriteRemoveRunnable implements Runnable
{
	final WeShopDetailPageView view;
	
	public FavoriteRemoveRunnable(final WeShopDetailPageView view)
    {
		super();

		this.view = view;
    }

	@Override
	public final void run()
	{
		try
		{
			final FavoriteResult result = ApiHelper.removeFavorite(WeShopDetailPageView.getActivity(this.view),WeShopDetailPageView.getProductInfo(this.view).shop.favoriteRemoveAction.actionParam);
			if (result.status.success)
			{
				WeShopDetailPageView.getUiHandler(this.view).post(new FavoriteRemoveResultRunnable(FavoriteRemoveRunnable.this,result));
			}
		}
		catch (final Exception e)
		{
			e.printStackTrace();
		}
	}
}
