/*
 * Web view client for the content view. It keeps the view's own back and forward history stacks
 * and sets the forward button's image when a page finishes. Clicked links go through
 * ApiHelper.resolveUrl. A resolved link can reload content in the background, launch an action
 * chosen by index, or pass through to normal web loading. Load errors are posted to the view's
 * handler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.ContentShowView;

public final class ContentShowWebViewClient extends WebViewClient{	
	final ContentShowView view;
	private ActionGroupHolder actionGroup;
	public ContentShowWebViewClient(ContentShowView view, ActionGroupHolder actionGroup) {
		super();
		this.view = view;
		this.actionGroup = actionGroup;
	}
	@Override
	public final void onReceivedSslError(WebView webview,
			SslErrorHandler sslerrorhandler, SslError sslerror) {
		// Any SSL error cancels that load.
		sslerrorhandler.cancel();
	}
	@Override
	public final void onReceivedError(WebView webView, int errorCode, String description,
			String failingUrl) {
		// The error description is handed to a runnable posted on the view's handler.
		view.mHandler.post(new ContentShowErrorRunnable(this, description));
	}

	@Override
	public final void onPageStarted(WebView webView, String url,
			Bitmap bitmap) {
		ApiHelper.log("ZhuiDebug", (new StringBuilder())
				.append("onPageStarted:").append(url).toString());
	}

	@Override
	public final void doUpdateVisitedHistory(WebView webView, String url,
			boolean isReload) {
		// A reload leaves both history stacks untouched. A new page clears
		// the forward history.
		if (!isReload) {
			view.historyforward.clear();
			// A URL is pushed only when the last link resolved as pass-through. A Jump.aspx URL
			// under the app's base URL is left off the back stack.
			if (view.IsOrgURL
					&& (url.indexOf("Jump.aspx?") < 0 || !url
							.startsWith(AppState.getBaseUrl(webView
									.getContext(), ""))))
				view.historyback.push(new HistoryEntry(url,
						false, true));
		}
	}

	@Override
	public final void onPageFinished(WebView webView, String url) {
		ApiHelper.log("ZhuiDebug", "onPageFinished");
		webView.getSettings().setBlockNetworkImage(false);
		webView.getSettings().setLoadsImagesAutomatically(true);
		// The forward button shows as active when the view's forward stack holds more than one
		// entry or the web view itself can go forward.
		if (view.historyforward.size() > 1 || view.webView.canGoForward()) {
			view.forward.setImageResource(R.drawable.web_forward_active);
		} else {
			view.forward.setImageResource(R.drawable.web_forward_default);
		}
		super.onPageFinished(webView, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
		UrlAction urlAction = ApiHelper.resolveUrl(view.context, url);
		// IsOrgURL is what doUpdateVisitedHistory reads to decide whether the next visited URL
		// goes onto the back stack.
		view.IsOrgURL = urlAction.passThrough;
		if (urlAction.reload) {
			// An empty url or navId keeps the current value, and the content is then reloaded on a
			// new thread while a loading runnable is posted.
			if (!urlAction.url.equals(""))
				view.url = urlAction.url;
			if (!urlAction.navId.equals(""))
			{
				view.NavID = urlAction.navId;
			}
			new Thread(view.loadContent).start();
			view.mHandler.post(new ContentShowLoadingRunnable(this));
		} else {
			if(urlAction.type == UrlActionType.ACTION){
				// The value is an index into the action items. Example: value "2" with three items
				// launches the third, and an index of three or more does nothing.
				if(actionGroup.actionItems.size() > Integer.parseInt(urlAction.value)){
        			ActionItem actionItem = (ActionItem) actionGroup.actionItems.get(Integer.parseInt(urlAction.value));
        			ActionLauncher.launch(view.context, actionItem, null);
				}
			}else if(urlAction.passThrough){
				super.shouldOverrideUrlLoading(webView, url);
				return false;
			} else {
				if (urlAction.type == UrlActionType.ACTIONGROUP) {
					int i = Integer.parseInt(urlAction.value);
					ApiHelper.resolveUrl(view.context,
							(new StringBuilder())
									.append("actionitems:").append(i)
									.toString());
				}
			}
		}
		// Returning true stops WebView from loading the URL itself; only the pass-through branch
		// returns false.
		return true;
	}
}
