/*
 * Cancel button handler for the gallery load error dialog; it finishes the activity hosting the
 * gallery, reached through the error task's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.view.CListGalleryView;

final class ErrorDialogCancelListener implements DialogInterface.OnClickListener {
	private GalleryLoadErrorTask task;
	
	ErrorDialogCancelListener(GalleryLoadErrorTask errorTask) {
		task = errorTask;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGalleryView.getActivity(task.task.gallery).finish();
	}
}
