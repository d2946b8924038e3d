/*
 * Opens the shopping cart by running a ShopCartLoadTask for action type 250 in mode 0 from the
 * detail view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopDetailPageView;

public final class ProductCartClickListener implements android.view.View.OnClickListener
{
	private WeShopDetailPageView view;

	public ProductCartClickListener(final WeShopDetailPageView view)
    {
		super();

		this.view = view;
    }

	@Override
    public final void onClick(final View v)
    {
		// Any exception thrown while creating or starting the task is printed, and the tap is
		// otherwise ignored.
		try
        {

			final ActionItem actionItem = new ActionItem();

			actionItem.type = 250;

			new ShopCartLoadTask(WeShopDetailPageView.getActivity(this.view),actionItem,0,null,null,null).execute();
        }
        catch (final Exception e)
        {
	        e.printStackTrace();
        }
    }
	

}
