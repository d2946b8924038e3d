/*
 * Retry button of the fetch error dialog: it shows the loading dialog again, since the failure
 * path dismissed it, and reruns the view's load runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.view.CListGridView;

final class GridListRetryClickListener implements DialogInterface.OnClickListener
{
    private GridListErrorDialogTask dialog;

    GridListRetryClickListener(GridListErrorDialogTask errordialogtask)
    {
        dialog = errordialogtask;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        CListGridView.getLoadingDialog( dialog.outer.view).show();
        (new Thread( CListGridView.getLoadRunnable( dialog.outer.view))).start();
    }
};
