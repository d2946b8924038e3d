package cn.zhui.client2973380;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client of the app's web pages. The screens choose files in openFileChooser, which only
 * old WebViews call; the newer onShowFileChooser hands on to it. Page progress goes on to the
 * client it wraps.
 */
public class MyWebChromeClient extends WebChromeClient {
	protected WebChromeClient client;

	public MyWebChromeClient(WebChromeClient client) {
		this.client = client;
	}

	/**
	 * Chooses a file for the page; here none is chosen.
	 */
	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
		uploadMsg.onReceiveValue(null);
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		openFileChooser(uploadMsg, acceptType, "");
	}

	public void openFileChooser(ValueCallback uploadMsg) {
		openFileChooser(uploadMsg, "", "");
	}

	@Override
	public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback,
			FileChooserParams fileChooserParams) {
		openFileChooser(new ValueCallback<Uri>() {
			@Override
			public void onReceiveValue(Uri uri) {
				filePathCallback.onReceiveValue(uri == null ? null : new Uri[] { uri });
			}
		}, "", "");
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		client.onProgressChanged(view, newProgress);
	}
}
