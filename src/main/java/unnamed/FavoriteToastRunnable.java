/*
 * Posted to the UI thread when the server refuses to remove a favorite. Shows the status message
 * the server returned as a toast.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopDetailPageView;

final class FavoriteToastRunnable implements Runnable {

    private FavoriteRunnable parent;
    private HttpResponse result;

    FavoriteToastRunnable(FavoriteRunnable task, HttpResponse response)
    {
        super();
        parent = task;
        result = response;
    }

    public final void run()
    {
        WeShopDetailPageView.showToast(parent.parent.view, WeShopDetailPageView.getActivity(parent.parent.view), result.status.message);
    }
}
