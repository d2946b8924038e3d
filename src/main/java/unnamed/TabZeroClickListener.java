/*
 * Switches the detail view to its first tab, index 0, whenever the attached view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopDetailPageView;

public final class TabZeroClickListener implements android.view.View.OnClickListener
{
	private WeShopDetailPageView view;

	public TabZeroClickListener(final WeShopDetailPageView view)
    {
		super();

		this.view = view;
    }

	@Override
    public final void onClick(final View v)
    {
		this.view.setTab(0);
    }

}
