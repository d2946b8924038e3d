/*
 * Posted by ListLoadTask when a list fetch throws. It shows the exception message in a dialog
 * whose retry button reruns the list's load task and whose cancel button finishes the hosting
 * activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.CListFullView;

final class ErrorDialogTask implements Runnable {
	private Exception error;
	final ListLoadTask loader;
	
	ErrorDialogTask(ListLoadTask listLoadTask, Exception error) {
		this.loader = listLoadTask;
		this.error = error;
	}

	@Override
	public final void run() {
		// Any failure while building or showing the dialog is ignored.
		try {
			new AlertDialog.Builder(CListFullView.getActivity(this.loader.listView))
				.setIcon(R.drawable.icon)
				.setTitle(R.string.error_title)
				.setMessage(this.error.getMessage())
				.setPositiveButton(R.string.retry, new PagedListRetryClickListener(this))
				.setNegativeButton(R.string.dialog_cancel, new PagedListFinishClickListener(this)).show();
		} catch (Exception e) {
    
		}
	}
}
