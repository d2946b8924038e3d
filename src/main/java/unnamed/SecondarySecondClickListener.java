/*
 * On a click, launches the link of the second product in the feed item's secondary list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopUserInfoView;

public final class SecondarySecondClickListener implements android.view.View.OnClickListener
{

    public SecondarySecondClickListener(WeShopUserInfoView weshopuserinfoview, FeedItem feeditem)
    {
        mView = weshopuserinfoview;
        mItem = feeditem;
    }


    public final void onClick(View view)
    {
        // Requires at least two secondary products; with fewer, get throws on the click.
        ActionLauncher.launch(WeShopUserInfoView.getActivity(mView), ((ProductItem)mItem.secondary.products.get(1)).link, null);
    }

    private FeedItem mItem;
    private WeShopUserInfoView mView;
}
