/*
 * On a click, launches the link of the second product in the feed item's primary list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopUserInfoView;

public final class SecondListItemClickListener implements android.view.View.OnClickListener
{

    public SecondListItemClickListener(WeShopUserInfoView weshopuserinfoview, FeedItem feeditem)
    {
        host = weshopuserinfoview;
        item = feeditem;
    }    

    public final void onClick(View view)
    {
        // Requires at least two primary products; with fewer, get throws on the click.
        ActionLauncher.launch(WeShopUserInfoView.getActivity(host), ((ProductItem)item.primary.products.get(1)).link, null);
    }

    private FeedItem item;
    private WeShopUserInfoView host;
}
