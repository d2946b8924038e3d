/*
 * Cancel button of the list error dialog: finishes the activity that hosts the list whose load
 * failed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.view.CListFullView;

final class PagedListFinishClickListener implements DialogInterface.OnClickListener {
	private ErrorDialogTask task;
	
	PagedListFinishClickListener(ErrorDialogTask task) {
		this.task=task;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		CListFullView.getActivity(this.task.loader.listView).finish();
	}
}
