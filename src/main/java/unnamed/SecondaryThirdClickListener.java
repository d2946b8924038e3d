/*
 * On a click, launches the link of the third product in the feed item's secondary list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopUserInfoView;

public final class SecondaryThirdClickListener implements android.view.View.OnClickListener
{

    public SecondaryThirdClickListener(WeShopUserInfoView weshopuserinfoview, FeedItem feeditem)
    {
        mView = weshopuserinfoview;
        mItem = feeditem;
    }

    public final void onClick(View view)
    {
        // Requires at least three secondary products; with fewer, get throws on the click.
        ActionLauncher.launch(WeShopUserInfoView.getActivity(mView), ((ProductItem)mItem.secondary.products.get(2)).link, null);
    }

    private FeedItem mItem;
    private WeShopUserInfoView mView;
}
