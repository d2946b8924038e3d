/*
 * On a click, launches the link of the third product in the feed item's primary list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopUserInfoView;

public final class ThirdListItemClickListener implements android.view.View.OnClickListener
{

    public ThirdListItemClickListener(WeShopUserInfoView weshopuserinfoview, FeedItem feeditem)
    {
        super();
        mView = weshopuserinfoview;
        mItem = feeditem;
    }    

    public final void onClick(View view)
    {
        // Requires at least three primary products; with fewer, get throws on the click.
        ActionLauncher.launch(WeShopUserInfoView.getActivity(mView), ((ProductItem)mItem.primary.products.get(2)).link, null);
    }

    private FeedItem mItem;
    private WeShopUserInfoView mView;
}
