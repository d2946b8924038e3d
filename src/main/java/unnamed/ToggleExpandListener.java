/*
 * Drives the add-to-cart button. While the SKU panel is hidden, a tap opens it with the same arrow
 * turn and ExpandTask as BuyClickListener. Once the panel is open, a tap shows the progress dialog
 * and starts CartAddRunnable on a new thread.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client2973380.view.WeShopDetailPageView;

public final class ToggleExpandListener implements android.view.View.OnClickListener
{
	final WeShopDetailPageView view;
	
	public ToggleExpandListener(final WeShopDetailPageView view)
    {
		super();

		this.view = view;
    }


	@Override
    public final void onClick(final View v)
    {
		if (WeShopDetailPageView.isSkuPanelHidden(this.view))
		{
			WeShopDetailPageView.getSkuPanel(this.view).setVisibility(View.VISIBLE);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				WeShopDetailPageView.getArrowView(this.view).setRotation(0x000000b4);
			}

			new ExpandTask(this.view).execute(new Integer[] { Math.abs(WeShopDetailPageView.getSkuPanel(this.view).getHeight()),15 });
		}
		else
		{
			// The dialog is shown here on the UI thread, and CartAddRunnable dismisses it when the
			// request ends.
			WeShopDetailPageView.getProgressDialog(this.view).show();

			new Thread(new CartAddRunnable(this)).start();
		}
    }
}
