/*
 * Calls the add-favorite API off the UI thread with the parameter of the shop's stored add action.
 * It posts the result runnable only when the server reports success, so failures and exceptions
 * leave the view unchanged apart from a printed stack trace.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopDetailPageView;

public final class FavoriteAddRunnable implements Runnable
{
	final WeShopDetailPageView view;
	
	public FavoriteAddRunnable(final WeShopDetailPageView view)
    {
		super();

		this.view = view;
    }


	@Override
	public final void run()
	{
		try
		{
			final FavoriteResult result = ApiHelper.addFavorite(view.getContext(),WeShopDetailPageView.getProductInfo(this.view).shop.favoriteAddAction.actionParam);
			if (result.status.success)
			{
				WeShopDetailPageView.getUiHandler(this.view).post(new FavoriteAddResultRunnable(FavoriteAddRunnable.this,result));
			}
		}
		catch(final Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
}
