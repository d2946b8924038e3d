/*
 * Starts a FilterLoadTask for action type 232 with FilterType=3, in mode 1 and with no inner item,
 * container or layout parameters.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopDetailPageView;

public final class FilterClickListener implements android.view.View.OnClickListener
{
	private WeShopDetailPageView view;

	public FilterClickListener(final WeShopDetailPageView view)
    {
		super();

		this.view = view;
    }

	@Override
    public final void onClick(final View v)
    {
		final ActionItem actionItem = new ActionItem();
		
		actionItem.type = 232;
		actionItem.actionParam = "FilterType=3";
		
		new FilterLoadTask(WeShopDetailPageView.getActivity(this.view),actionItem,1,null,null,null).execute();
    }
}
