package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.view.CListGridView;

/**
 * Negative button of the fetch error dialog. It closes the view's activity.
 */
final class FinishClickListener3 implements DialogInterface.OnClickListener
{
    private ErrorDialogTask2 dialog;

    FinishClickListener3(ErrorDialogTask2 errordialogtask)
    {
        dialog = errordialogtask;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    	CListGridView.getActivity( dialog.outer.view).finish();
    }
};
