/*
 * On a click, launches the feed item's primary more action after setting its type to 200010.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopUserInfoView;

public final class FooterClickListener implements android.view.View.OnClickListener
{

    public FooterClickListener(WeShopUserInfoView weshopuserinfoview, FeedItem feeditem)
    {
        super();
        mView = weshopuserinfoview;
        mItem = feeditem;
    }

    public final void onClick(View view)
    {
        // The type is written into the item's own action object, so the change remains after the
        // click.
        mItem.primary.moreAction.type = 200010;
        ActionLauncher.launch(WeShopUserInfoView.getActivity(mView), mItem.primary.moreAction, null);
    }

    private FeedItem mItem;
    private WeShopUserInfoView mView;
}
