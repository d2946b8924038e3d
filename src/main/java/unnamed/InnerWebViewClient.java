/*
 * Connects an InnerWebView's WebView callbacks to that view. Visited URLs are pushed onto its
 * historyback stack, and load errors and finished pages become tasks posted on its mHandler. Each
 * link click is resolved through ApiHelper.parseUrl, whose UrlAction decides whether the WebView
 * loads the URL itself. One redirect host is sent to a specific installed app when that app is
 * found.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2973380.view.InnerWebView;

import java.util.List;

public final class InnerWebViewClient extends WebViewClient {
    public InnerWebViewClient(InnerWebView webView) {
        super();

        this.webView = webView;
    }

    /**
     * The wrapping view. Each callback's own WebView parameter shadows this field, so view state
     * is always reached through this.webView.
     */
    final InnerWebView webView;

    @Override
    public final void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        // Skips only URLs that both contain "Jump.aspx?" and start with the base URL. For example,
        // base + "/Jump.aspx?id=3" is not pushed, but any other URL, including a Jump.aspx? URL on
        // another host, is pushed as a new HistoryEntry.
        if (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(UrlBuilder.getBaseUrl(webView.getContext(), "")))
            this.webView.historyback.push(new HistoryEntry(url, false, true));
    }

    @Override
    @TargetApi(8)
    public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        // Cancels the load on every SSL error, so a page with a certificate problem never loads in
        // this view.
        handler.cancel();
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        this.webView.mHandler.post(new ReceivedErrorTask(this, description));
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        // Turns network images back on so the finished page shows them.
        webView.getSettings().setBlockNetworkImage(false);

        this.webView.OrgTitle = webView.getTitle();

        // OrgTitle is kept non-null, so a page with no title gives an empty string.
        if (this.webView.OrgTitle == null)
            this.webView.OrgTitle = "";

        this.webView.mHandler.post(new PageFinishedTask(this));
        CookieSyncManager.getInstance().sync();
        super.onPageFinished(webView, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Stays true, meaning the WebView does not load the URL itself, unless parseUrl marks the
        // URL as pass-through.
        boolean flag = true;
        // Every URL goes through parseUrl, including the redirect below, whose result is ignored.
        UrlAction urlAction = ApiHelper.parseUrl(this.webView.context, url);

        // Taobao ad redirects are handed to the Taobao app when it is installed
        if (url.startsWith("http://redirect.simba.taobao.com")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            PackageManager packageManager = this.webView.context.getPackageManager();
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);

            for (ResolveInfo resolveInfo : list) {
                // Only the one package name checked here is started, with the intent pinned to it;
                // no other handler is tried.
                if (resolveInfo.activityInfo.packageName.equals("com.taobao.taobao")) {
                    intent.setPackage(resolveInfo.activityInfo.packageName);
                    this.webView.context.startActivity(intent);
                    break;
                }
            }
            // Returning false lets the WebView load the redirect itself, whether or not the
            // matching app was found and started.
            return false;
        }

        if (urlAction.passThrough) {
            super.shouldOverrideUrlLoading(webView, url);
            flag = false;
        }
        else if (urlAction.type == UrlActionType.ACTIONGROUP) {
            // The action value must parse as a decimal int, or NumberFormatException escapes this
            // callback.
            int index = Integer.parseInt(urlAction.value);
            ApiHelper.parseUrl(this.webView.context, "actionitems:" + index);
        }
        return flag;
    }
}
