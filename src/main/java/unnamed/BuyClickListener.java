/*
 * Handles the buy button on the product detail view. A first tap reveals the hidden SKU panel. A
 * tap while the panel is showing checks login and launches a buy action carrying the item, the SKU
 * and the chosen count.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client2973380.view.WeShopDetailPageView;

public final class BuyClickListener implements android.view.View.OnClickListener
{

	private WeShopDetailPageView view;

	public BuyClickListener(final WeShopDetailPageView view)
    {
		super();

		this.view = view;
    }

	@Override
    public final void onClick(final View v)
    {
		if(WeShopDetailPageView.isSkuPanelHidden(this.view))
		{
			WeShopDetailPageView.getSkuPanel(this.view).setVisibility(View.VISIBLE);

			// setRotation exists only from Honeycomb on, so older devices skip the arrow turn. The
			// literal is 180, which flips the arrow.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				WeShopDetailPageView.getArrowView(this.view).setRotation(0x000000b4);
			}

			new ExpandTask(this.view).execute(new Integer[] { Math.abs(WeShopDetailPageView.getSkuPanel(this.view).getHeight()),15 });
		}
		else
		{
			if (!DisplayUtil.checkLogin(WeShopDetailPageView.getActivity(this.view)))
				return;

			// The SKU id goes out as stored, which is -1 when the selection listeners have no SKU
			// chosen. For example, item 5, SKU 9 and count 2 give ?ItemID=5&SkuID=9&BuyCount=2.
			final String params = "?ItemID=" + WeShopDetailPageView.getItemId(this.view) + "&SkuID=" + WeShopDetailPageView.getSkuId(this.view) + "&BuyCount=" + WeShopDetailPageView.getCountPicker(this.view).getValue();

			final ActionItem actionItem = new ActionItem();

			actionItem.type = 230;
			actionItem.actionParam = params;

			ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view),actionItem,null);
		}
    }

}
