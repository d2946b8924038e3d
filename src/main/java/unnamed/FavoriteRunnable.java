/*
 * Toggles the product's favorite state from a worker thread. When the favorite is set, it is
 * removed through the API helper; otherwise an add URL is built and requested directly. The
 * favorite count on the product is changed here, off the UI thread. Each outcome is posted to the
 * UI handler as a runnable that updates the views or shows the message. The progress dialog is
 * dismissed on every path, including an exception, which is only logged.
 */
package unnamed;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.view.WeShopDetailPageView;

final class FavoriteRunnable implements Runnable {

    final FavoriteClickListener parent;

    FavoriteRunnable(FavoriteClickListener favoriteclicklistener)
    {
        super();
        parent = favoriteclicklistener;
    }

    public final void run()
    {
        try
        {
            if(WeShopDetailPageView.getProductInfo(parent.view).item.favorited)
            {
                HttpResponse httpresponse1 = ApiHelper.removeFavorite(WeShopDetailPageView.getActivity(parent.view), WeShopDetailPageView.getProductInfo(parent.view).item.id, WeShopDetailPageView.getProductInfo(parent.view).item.groupId);
                // The count is adjusted only when the server removed the favorite.
                if(httpresponse1.status.success)
                {
                    WeShopDetailPageView.getProductInfo(parent.view).item.favoriteCount--;
                    WeShopDetailPageView.getUiHandler(parent.view).post(new UnfavoriteDoneRunnable(this, httpresponse1));
                } else
                {
                    WeShopDetailPageView.getUiHandler(parent.view).post(new FavoriteToastRunnable(this, httpresponse1));
                }
            } else
            {
                BaseActivity baseactivity = WeShopDetailPageView.getActivity(parent.view);
                // The URL joins the base URL, the add path with the page extension, the item id
                // and group id as query parameters, and the common parameters.
                String s = (new StringBuilder()).append(UrlBuilder.getBaseUrl(baseactivity, "")).append("/weshop/item/WsUserFavAdd.").append(UrlBuilder.pageExtension).append("?ItemId=").append(WeShopDetailPageView.getProductInfo(parent.view).item.id).append("&gid=").append(WeShopDetailPageView.getProductInfo(parent.view).item.groupId).append(UrlBuilder.getCommonParams(baseactivity)).toString();
                HttpResponse httpresponse = new HttpResponse(HttpClient.request(baseactivity, s, 0, true, false));
                // As on removal, the count is adjusted only when the server added the favorite.
                if(httpresponse.status.success)
                {
                    WeShopDetailPageView.getProductInfo(parent.view).item.favoriteCount++;
                    WeShopDetailPageView.getUiHandler(parent.view).post(new FavoriteAddedRunnable(this, httpresponse));
                } else
                {
                    WeShopDetailPageView.getUiHandler(parent.view).post(new FavoriteErrorRunnable(this, httpresponse));
                }
            }
            WeShopDetailPageView.getProgressDialog(parent.view).dismiss();
        }
        catch(Exception exception)
        {
            // No message is posted on an exception, so the user only sees the dialog close.
            WeShopDetailPageView.getProgressDialog(parent.view).dismiss();
            exception.printStackTrace();
        }
    }
}
