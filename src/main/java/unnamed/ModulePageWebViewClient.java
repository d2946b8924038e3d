/*
 * Drives the module page's WebView. It logs page starts and finishes and cancels every SSL error.
 * When a page finishes, it turns image loading back on, shows the WebView, clears the page's
 * loading flag and syncs cookies. Mail, map and phone links go to other apps; other links go
 * through ApiHelper.parseUrl, whose UrlAction decides whether the WebView loads them.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2973380.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient {
    public ModulePageWebViewClient(ModulePageView modulePageView) {
        super();

        this.modulePageView = modulePageView;
    }

    private ModulePageView modulePageView;

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        ApiHelper.log("AppDebug", "onPageStarted:" + url);
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        ApiHelper.log("AppDebug", "onPageFinished");
        super.onPageFinished(view, url);

        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);

        view.setVisibility(View.VISIBLE);

        // Clearing the flag here lets ModulePageLoadTask run again after an HTML page has
        // rendered.
        ModulePageView.setLoading(modulePageView, false);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // True means the WebView does not load the URL itself; only a pass-through action sets it
        // to false.
        boolean override = true;

        if (!url.startsWith("mailto:") && !url.startsWith("geo:") && !url.startsWith("tel:")) {
            UrlAction urlAction = ApiHelper.parseUrl(ModulePageView.getContext(modulePageView), url);
            if (urlAction.passThrough) {
                super.shouldOverrideUrlLoading(view, url);
                override = false;
            }
            else if (urlAction.type == UrlActionType.ACTIONGROUP) {
                // urlAction.value must parse as an int, or NumberFormatException escapes the
                // callback.
                int index = Integer.parseInt(urlAction.value);
                ApiHelper.parseUrl(ModulePageView.getContext(modulePageView), "actionitems:" + index);
            }
        }
        else {
            // Mail, map and phone links are opened by other apps
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // When no app handles the scheme, startActivity throws ActivityNotFoundException.
            ModulePageView.getContext(modulePageView).startActivity(intent);
        }

        return override;
    }
}
