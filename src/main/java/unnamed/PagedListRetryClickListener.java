/*
 * Retry button of the list error dialog: reruns the list's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.view.CListFullView;

final class PagedListRetryClickListener implements DialogInterface.OnClickListener {
	private ErrorDialogTask task;
	
	PagedListRetryClickListener(ErrorDialogTask task) {
		this.task=task;
	}
	
	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		new Thread(CListFullView.getLoadTask(this.task.loader.listView)).start();
	}
}
