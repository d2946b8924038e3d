/*
 * Retry button handler for the gallery load error dialog: it shows the gallery's progress dialog
 * again and runs the gallery's load task on a new thread to repeat the fetch.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.view.CListGalleryView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {
	private GalleryLoadErrorTask task;
	
	ErrorDialogRetryListener(GalleryLoadErrorTask errorTask) {
		task = errorTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGalleryView.getProgressDialog(task.task.gallery).show();
		Thread thread = new Thread(CListGalleryView.getLoadTask(task.task.gallery));
		thread.start();
	}
}
