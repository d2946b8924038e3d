/*
 * Passes the file picked in the chooser opened with request code 1 to the page's pending upload
 * callback, then clears that callback.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2973380.view.InnerWebView;

public final class InnerWebViewResultHandler implements ActivityResultCallback {

	private InnerWebView	view;

	public InnerWebViewResultHandler(InnerWebView v) {
		this.view = v;
	}

	@Override
	@TargetApi(7)
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == 1) {
			if (null == view.mUploadMessage)
				return;
			// A cancelled pick or a missing intent sends null, which still completes the callback.
			Uri result = ((intent == null) || (resultCode != Activity.RESULT_OK)) ? null
					: intent.getData();
			view.mUploadMessage.onReceiveValue(result);
			view.mUploadMessage = null;
		}
	}

}
