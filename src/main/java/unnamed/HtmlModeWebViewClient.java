package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The HTML mode page: web addresses load in place; a link "action:PATH" asks the backend at PATH
 * and shows its result. A loaded page lets a touch remove the cover.
 */
final class HtmlModeWebViewClient extends WebViewClient {
	private ActivityHolder holder;

	HtmlModeWebViewClient(ActivityHolder holder) {
		this.holder = holder;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		UrlAction action = ApiHelper.parseUrl(holder.activity, url);
		if (action.passThrough)
			return false;
		if (action.type == UrlActionType.ACTION)
			new HtmlResultTask(holder, action.value).start();
		return true;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		holder.activity.viewState.visible = true;
		holder.activity.showTitle(view.getTitle() == null ? "" : view.getTitle());
	}
}
