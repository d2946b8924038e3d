package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2973380.view.CListGridView;

/**
 * Shows the fetch exception's message. The positive button retries the load and the negative
 * button finishes the activity.
 */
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
		// Errors raised while building or showing the dialog are ignored.
		try
        {
            (new AlertDialog.Builder(CListGridView.getActivity(outer.view))).setIcon(0x7f02009e).setTitle(0x7f070028).setMessage(exception.getMessage()).setPositiveButton(0x7f070027, new GridListRetryClickListener(this)).setNegativeButton(0x7f070029, new GridListFinishClickListener(this)).show();
        }
        catch(Exception exception1) { }
	
	}
}
