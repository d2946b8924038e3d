/*
 * Forwards each touch to the activity's handleTouch and then sets whether touchLayout accepts
 * touches. Touches are turned off while the gallery is shown on any image other than the first,
 * and turned on otherwise.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2973380.view.WeShopDetailPageView;

public final class TouchStateListener implements TouchCallback
{

	private WeShopDetailPageView view;

	public TouchStateListener(final WeShopDetailPageView view)
    {
		super();

		this.view = view;
    }

	@Override
    public final void onTouch(final MotionEvent ev)
    {
		WeShopDetailPageView.getActivity(this.view).handleTouch();
		if(WeShopDetailPageView.isGalleryShown(this.view) && !(WeShopDetailPageView.getGallery(this.view).getSelectedItemPosition()==0))
		{
			WeShopDetailPageView.getActivity(this.view).touchLayout.setTouchable(false);
		}
		else
		{
			WeShopDetailPageView.getActivity(this.view).touchLayout.setTouchable(true);
		}
    }

}
