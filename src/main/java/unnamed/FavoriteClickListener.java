/*
 * On click, if the availability check passes, shows the progress dialog and starts a new thread
 * that adds or removes the favorite. That thread dismisses the dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopDetailPageView;

public final class FavoriteClickListener
    implements android.view.View.OnClickListener
{

    final WeShopDetailPageView view;

    public FavoriteClickListener(WeShopDetailPageView weshopdetailpageview)
    {
        super();
        view = weshopdetailpageview;
    }

    public final void onClick(View view1)
    {
        if(DisplayUtil.isAvailable(WeShopDetailPageView.getActivity(view)))
        {
            WeShopDetailPageView.getProgressDialog(view).show();
            (new Thread(new FavoriteRunnable(this))).start();
        }
    }
}
