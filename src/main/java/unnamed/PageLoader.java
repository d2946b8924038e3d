package unnamed;

import android.webkit.WebView;

/**
 * Loads the home module's web page into main's WebView.
 */
public final class PageLoader {
	private WebView webView;

	public PageLoader(WebView webView) {
		this.webView = webView;
	}

	/**
	 * False when the module has no page; params are appended to its address.
	 */
	public final boolean loadPage(HomeModule module, String params) {
		if (module.pageUrl.equals(""))
			return false;
		String url = UrlBuilder.absolute(webView.getContext(), module.pageUrl);
		webView.loadUrl(params == null ? url : url + params);
		return true;
	}
}
