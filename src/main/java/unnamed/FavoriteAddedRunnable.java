/*
 * Runs on the UI thread after the server confirms a favorite was added. It shows the favorites
 * area, marks the product favorited and puts the returned user at the front of the list. The
 * in-memory list is capped at six entries, and the more link shows only when the total count
 * exceeds six.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopDetailPageView;

final class FavoriteAddedRunnable implements Runnable {

    private FavoriteRunnable parent;
    private HttpResponse result;

    FavoriteAddedRunnable(FavoriteRunnable task, HttpResponse response)
    {
        super();
        parent = task;
        result = response;
    }

    public final void run()
    {
		WeShopDetailPageView.getFavoriteLayout(parent.parent.view).setVisibility(View.VISIBLE);
		WeShopDetailPageView.getFavoriteGrid(parent.parent.view).setVisibility(View.VISIBLE);
		// The count was already raised on the worker thread before this runnable was posted, so
		// the refresh shows the new total.
		WeShopDetailPageView.refreshFavoriteCount(parent.parent.view);
		WeShopDetailPageView.getFavoriteIcon(parent.parent.view).setImageResource(R.drawable.fav_on);
        WeShopDetailPageView.getProductInfo(parent.parent.view).item.favorited = true;
        WeShopDetailPageView.getProductInfo(parent.parent.view).item.favoriteUsers.add(0, result.item);
        if(WeShopDetailPageView.getProductInfo(parent.parent.view).item.favoriteCount > 6)
        {
			WeShopDetailPageView.getMoreFavoritesView(parent.parent.view).setVisibility(View.VISIBLE);
        } else
        {
			WeShopDetailPageView.getMoreFavoritesView(parent.parent.view).setVisibility(View.GONE);
        }
        // Example: with six users shown, adding one makes seven, and the entry at the last index
        // is removed to return to six.
        if(WeShopDetailPageView.getProductInfo(parent.parent.view).item.favoriteUsers.size() > 6)
            WeShopDetailPageView.getProductInfo(parent.parent.view).item.favoriteUsers.remove(-1 + WeShopDetailPageView.getProductInfo(parent.parent.view).item.favoriteUsers.size());
		FavoriteListAdapter favoritelistadapter = new FavoriteListAdapter(parent.parent.view, WeShopDetailPageView.getProductInfo(parent.parent.view).item.favoriteUsers);
		WeShopDetailPageView.setFavoriteAdapter(parent.parent.view, favoritelistadapter);
		WeShopDetailPageView.getFavoriteGrid(parent.parent.view).setAdapter(WeShopDetailPageView.getFavoriteAdapter(parent.parent.view));
    }
}
