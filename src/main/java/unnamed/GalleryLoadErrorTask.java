/*
 * Runnable posted to the gallery's handler after a failed load; it shows an alert with the
 * exception's message and retry and cancel buttons, whose listeners reach the gallery through the
 * task field.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.CListGalleryView;

final class GalleryLoadErrorTask implements Runnable {
	private Exception error;
	final GalleryLoadTask task;
	
	GalleryLoadErrorTask(GalleryLoadTask loadTask, Exception e) {
		task = loadTask;
		error = e;
	}
	
	@Override
	public final void run() {
		// Any exception while building or showing the dialog is swallowed.
		try {
		new AlertDialog.Builder(CListGalleryView.getActivity(task.gallery))
		.setIcon(R.drawable.cast_ic_notification_0).setTitle(R.string.card_gallery_load_error)
		.setMessage(error.getMessage())
		.setPositiveButton(R.string.card_gallery_load_retry, new
				ErrorDialogRetryListener(this))
		.setNegativeButton(R.string.card_gallery_load_cancel, new
				ErrorDialogCancelListener(this)).show();
		} catch (Exception ex) {
			
		}
	}
}
