/*
 * Dialog button handler that opens the image viewer screen for one source id, passed in the intent
 * extra "SourceID"; the dialog itself is not dismissed here.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2973380.ImageViewerActivity;

final class ImageViewClickListener implements DialogInterface.OnClickListener {
	private Activity activity;
	private String sourceId;

	ImageViewClickListener(Activity act, String id) {
		activity = act;
		sourceId = id;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", sourceId);
		activity.startActivity(intent);
	}
}
