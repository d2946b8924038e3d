/*
 * On a click, launches the link of the first product in the feed item's secondary list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopUserInfoView;

public final class SecondaryFirstClickListener implements android.view.View.OnClickListener
{

    public SecondaryFirstClickListener(WeShopUserInfoView weshopuserinfoview, FeedItem feeditem)
    {
        super();
        mView = weshopuserinfoview;
        mItem = feeditem;
    }

    public final void onClick(View view)
    {
        // Reads the secondary list, not the primary one; an empty list makes get throw on the
        // click.
        ActionLauncher.launch(WeShopUserInfoView.getActivity(mView), ((ProductItem)mItem.secondary.products.get(0)).link, null);
    }

    private FeedItem mItem;
    private WeShopUserInfoView mView;
}
