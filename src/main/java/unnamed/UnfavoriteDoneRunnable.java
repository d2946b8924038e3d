/*
 * Runs on the UI thread after the server confirms a favorite was removed. It refreshes the count,
 * shows the off icon, clears the favorited flag and drops the returned user from the shown list.
 * If users remain, the grid gets a new adapter and the more link follows the total count.
 * Otherwise the grid and its section are hidden.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopDetailPageView;

final class UnfavoriteDoneRunnable implements Runnable {

    private FavoriteRunnable parent;
    private HttpResponse result;

    UnfavoriteDoneRunnable(FavoriteRunnable task, HttpResponse response)
    {
        super();
        parent = task;
        result = response;
    }

    public final void run()
    {
		WeShopDetailPageView.refreshFavoriteCount(parent.parent.view);
		WeShopDetailPageView.getFavoriteIcon(parent.parent.view).setImageResource(R.drawable.fav_off);
        WeShopDetailPageView.getProductInfo(parent.parent.view).item.favorited = false;
        // Scans from the end and removes only the first match by id, so a duplicated id leaves one
        // entry behind. When no entry matches, nothing is removed.
        for(int i = -1 + WeShopDetailPageView.getProductInfo(parent.parent.view).item.favoriteUsers.size(); i >= 0; i--)
            if(((FavoriteItem)WeShopDetailPageView.getProductInfo(parent.parent.view).item.favoriteUsers.get(i)).id == result.item.id)
            {
                WeShopDetailPageView.getProductInfo(parent.parent.view).item.favoriteUsers.remove(i);
                break;
            }

        if(WeShopDetailPageView.getProductInfo(parent.parent.view).item.favoriteUsers.size() > 0)
        {
            // Example: a total of seven with five users shown keeps the more link visible; a total
            // of six hides it.
            if(WeShopDetailPageView.getProductInfo(parent.parent.view).item.favoriteCount > 6)
            {
				WeShopDetailPageView.getMoreFavoritesView(parent.parent.view).setVisibility(View.VISIBLE);
            } else
            {
				WeShopDetailPageView.getMoreFavoritesView(parent.parent.view).setVisibility(View.GONE);
            }
            FavoriteListAdapter favoritelistadapter = new FavoriteListAdapter(parent.parent.view, WeShopDetailPageView.getProductInfo(parent.parent.view).item.favoriteUsers);
			WeShopDetailPageView.setFavoriteAdapter(parent.parent.view, favoritelistadapter);
			WeShopDetailPageView.getFavoriteGrid(parent.parent.view).setAdapter(WeShopDetailPageView.getFavoriteAdapter(parent.parent.view));
        } else
        {
			WeShopDetailPageView.getFavoriteGrid(parent.parent.view).setVisibility(View.INVISIBLE);
			WeShopDetailPageView.getFavoriteLayout(parent.parent.view).setVisibility(View.GONE);
        }
    }
}
