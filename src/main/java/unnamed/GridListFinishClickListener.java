/*
 * Cancel button of the fetch error dialog: it finishes the activity hosting the list, reaching the
 * view through the error task's fetch task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.view.CListGridView;

final class GridListFinishClickListener implements DialogInterface.OnClickListener
{
    private GridListErrorDialogTask dialog;

    GridListFinishClickListener(GridListErrorDialogTask errordialogtask)
    {
        dialog = errordialogtask;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    	CListGridView.getActivity( dialog.outer.view).finish();
    }
};
