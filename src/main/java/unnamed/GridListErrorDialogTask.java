/*
 * Posted to the UI handler by DataFetchTask when a fetch throws. It shows an error dialog with the
 * exception message: retry restarts loading and cancel finishes the activity. Any exception raised
 * while showing the dialog is ignored.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.CListGridView;

final class GridListErrorDialogTask implements Runnable
{
	
	final DataFetchTask outer;
    private Exception exception;
    
	GridListErrorDialogTask(DataFetchTask outer,Exception exception)
	{
		this.outer=outer;
	   this.exception=exception;
	}

	@Override
	public void run() {		
		try
        {
            (new AlertDialog.Builder(CListGridView.getActivity(outer.view))).setIcon(R.drawable.icon_dialog).setTitle(R.string.dialog_error_title).setMessage(exception.getMessage()).setPositiveButton(R.string.dialog_retry, new GridListRetryClickListener(this)).setNegativeButton(R.string.dialog_cancel, new GridListFinishClickListener(this)).show();
        }
        catch(Exception exception1) { }
	
	}
}
