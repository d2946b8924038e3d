/*
 * WebView client for the main screen page. When a page finishes, it turns on image loading, shows
 * the web view, swaps the header buttons, marks the page ready, clears the loading flag and syncs
 * cookies. Each link goes through ApiHelper.parseUrl. Action links launch a page-data action by
 * index, action-group links launch the first item of matching groups, and pass-through links load
 * in the view. The WebView does not load any other link.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.main;

public final class WebPageClient extends WebViewClient {
	private main activity;

	public WebPageClient(main activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageStarted(WebView paramWebView, String paramString,
			Bitmap paramBitmap) {
		ApiHelper.log("ZhuiDebug", "onPageStarted:"+paramString);
	}

	@Override
	public final void onReceivedSslError(WebView paramWebView,
			SslErrorHandler paramSslErrorHandler, SslError paramSslError) {
		// Pages with an invalid certificate are not loaded
		paramSslErrorHandler.cancel();
	}

	@Override
	public final void onPageFinished(WebView paramWebView, String paramString) {
		ApiHelper.log("ZhuiDebug", "onPageFinished");
		super.onPageFinished(paramWebView, paramString);

		// Images are unblocked and loaded automatically once the page has finished.
		paramWebView.getSettings().setBlockNetworkImage(false);
		paramWebView.getSettings().setLoadsImagesAutomatically(true);
		paramWebView.setVisibility(View.VISIBLE);

		activity.findViewById(R.id.imageViewBack).setVisibility(View.GONE);
		activity.findViewById(R.id.textViewTitle).setVisibility(View.GONE);

		activity.findViewById(R.id.imageViewMore).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.imageViewRefresh).setVisibility(
				View.VISIBLE);

		main.setPageReady(true);
		main.setContentLoading(activity, false);

		CookieSyncManager.getInstance().sync();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView paramWebView,
			String paramString) {
		ApiHelper.log("ZhuiDebug", "shouldOverrideUrlLoading:"+paramString);
		UrlAction action = ApiHelper.parseUrl(activity, paramString);
		if (action.type == UrlActionType.ACTION) {
			// An out-of-range index is ignored, e.g. with 3 actions the value "3" launches
			// nothing.
			if (main.getPageData(activity).actions.size() > Integer.parseInt(action.value)) {
				ActionItem actionItem = (ActionItem) main.getPageData(activity).actions
						.get(Integer.parseInt(action.value));
				ActionLauncher.launch(activity, actionItem, null);
			}

		} else if (action.type == UrlActionType.ACTIONGROUP) {
			
			boolean isGroup = false;
			int groupId = Integer.parseInt(action.value);

			// Launch the first item of every group with the requested id
			for (int i = 0; i < main.getPageData(activity).groups.size(); i++) {

				if (((ItemGroup) main.getPageData(activity).groups.get(i)).id == groupId) {

					// A group with several items passes an InnerItem for the whole group along
					// with its first item. A single-item group launches alone. An empty group
					// launches nothing but still counts as found.
					if (((ItemGroup) main.getPageData(activity).groups
							.get(i)).items.size() > 1) {

						InnerItem innerItem = new InnerItem(true,
								((ItemGroup) main.getPageData(activity).groups
										.get(i)), null);
						ActionItem actionItem = (ActionItem) ((ItemGroup) main.getPageData(activity).groups
								.get(i)).items.get(0);

						ActionLauncher.launch(activity, actionItem, innerItem);
						
					} else if (((ItemGroup) main.getPageData(activity).groups
							.get(i)).items.size() == 1){
							ActionItem actionItem = (ActionItem) ((ItemGroup) main.getPageData(activity).groups
									.get(i)).items.get(0);
							ActionLauncher.launch(activity, actionItem, null);
					}
					isGroup = true;
				}
			}

			// With no matching group, the id is parsed again as "actionitems:<id>", e.g.
			// "actionitems:7", and the returned action is not used.
			if (isGroup == false) {
				ApiHelper.parseUrl(this.activity, "actionitems:" + groupId);
			}

		} else if (action.passThrough) {
			super.shouldOverrideUrlLoading(paramWebView, paramString);
			// Returning false lets the WebView load a pass-through URL itself.
			return false;
		}
		
		// True stops the WebView from loading the URL, whether it was handled here or matched
		// nothing.
		return true;
	}
}
