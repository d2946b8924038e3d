/*
 * On a click, launches the link of the first product in the feed item's primary product list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopUserInfoView;

public final class PrimaryListItemClickListener implements android.view.View.OnClickListener
{

    public PrimaryListItemClickListener(WeShopUserInfoView weshopuserinfoview, FeedItem feeditem)
    {
        super();
        host = weshopuserinfoview;
        item = feeditem;
    }

    public final void onClick(View view)
    {
        // Requires at least one primary product; an empty list makes get throw on the click.
        ActionLauncher.launch(WeShopUserInfoView.getActivity(host), ((ProductItem)item.primary.products.get(0)).link, null);
    }

    private FeedItem item;
    private WeShopUserInfoView host;
}
