/*
 * Chrome client for the inner web view. A file input request stores the page's ValueCallback in
 * webView.mUploadMessage and opens a chooser through the view's context with request code 1. The
 * two- and three-argument variants accept images only, and the one-argument variant accepts any
 * type. JavaScript alerts are shown as native dialogs.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2973380.MyApplication;
import cn.zhui.client2973380.MyWebChromeClient;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.InnerWebView;

public final class InnerWebChromeClient extends MyWebChromeClient {
	private InnerWebView webView;
	public InnerWebChromeClient(InnerWebView webView, WebChromeClient webChromeClient) {
		super(webChromeClient);
		this.webView = webView;
	}

	@Override
	@TargetApi(7)
	public final void openFileChooser(ValueCallback valuecallback,
			String s, String s1) {
		// Unlike the one-argument variant, this stores the callback even when one is already
		// pending.
		webView.mUploadMessage = valuecallback;
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		webView.context.startActivityForResult(Intent
				.createChooser(intent,
						webView.context.getString(R.string.imagechooser)),
				1);
	}

	@Override
	@TargetApi(7)
	public final void openFileChooser(ValueCallback valuecallback,
			String s) {
		webView.mUploadMessage = valuecallback;
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		webView.context.startActivityForResult(Intent
				.createChooser(intent,
						webView.context.getString(R.string.imagechooser)),
				1);
	}

	@Override
	public final void openFileChooser(
			ValueCallback valuecallback) {
		// A chooser starts only when no upload callback is pending; otherwise the request is
		// ignored.
		if (webView.mUploadMessage == null) {
			webView.mUploadMessage = valuecallback;
			Intent intent = new Intent("android.intent.action.GET_CONTENT");
			intent.addCategory("android.intent.category.OPENABLE");
			intent.setType("*/*");
			webView.context.startActivityForResult(Intent.createChooser(intent,
					webView.context.getString(R.string.filechooser)), 1);
		}
	}

	@Override
	public final boolean onJsAlert(WebView webview, String s, String s1,
			JsResult jsresult) {
		// The alert is built on the application's current context and shows the message s1 with a
		// single cancel button.
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				MyApplication.currentContext).setTitle(R.string.title_alert).setMessage(s1)
				.setNegativeButton(R.string.dialog_cancel,
						new DialogCancelListener(this));
		builder.setCancelable(true);
		builder.create();
		builder.show();
		// The JsResult is cancelled at once, so the page's script goes on without waiting for the
		// dialog. Returning true tells WebView the alert was handled.
		jsresult.cancel();
		return true;
	}
}
