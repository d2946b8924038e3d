package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2973380.MyApplication;
import cn.zhui.client2973380.MyWebChromeClient;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.ContentShowView;

public final class ContentShowChromeClient extends MyWebChromeClient {

	private ContentShowView		view;

	public ContentShowChromeClient(ContentShowView v, WebChromeClient c) {
		super(c);
		this.view = v;
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType, String capture) {
		// The callback is kept on the view until the chooser result for request code 1 arrives.
		view.mUploadMessage = uploadMsg;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		view.context.startActivityForResult(Intent.createChooser(intent,
				view.context.getString(R.string.string_file_select)),
				1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		view.mUploadMessage = uploadMsg;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		view.context.startActivityForResult(Intent.createChooser(intent,
				view.context.getString(R.string.string_file_select)),
				1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg) {
		// Unlike the other overloads, a pending callback blocks a new chooser, and any file type
		// is offered.
		if (view.mUploadMessage == null) {
			view.mUploadMessage = uploadMsg;
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			view.context.startActivityForResult(Intent.createChooser(intent,
					view.context.getString(R.string.file_upload_select)),
					1);
		}
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		// The dialog opens on the screen in front. The page's alert is answered at once with
		// cancel, so script does not wait for the dialog; returning true stops WebView showing its
		// own.
		AlertDialog.Builder ab = new AlertDialog.Builder(MyApplication.currentContext).setTitle(R.string.dialog_propt)
				.setMessage(message).setNegativeButton(R.string.dialog_confirm, new DismissClickListener(null));
		ab.setCancelable(false);
		ab.create();
		ab.show();
		result.cancel();
		return true;
	}

}
