/*
 * Runs against PageData that a load has already stored on the view, and ends with
 * ModulePageView.refresh whichever branch is taken.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.ModulePageView;

/**
 * Shows the page's HTML in the WebView or, when there is no HTML, renders the page data into the
 * content view.
 */
public final class ModulePageRefreshTask implements Runnable {
    public ModulePageRefreshTask(ModulePageView modulePageView) {
        this.modulePageView = modulePageView;
    }

    private ModulePageView modulePageView;

    @Override
    public final void run() {
        // html must be non-null; only an empty string selects the native branch below.
        if (!ModulePageView.getPageData(modulePageView).html.equals("")) {
            ModulePageView.getContentView(modulePageView).setVisibility(View.GONE);
            ModulePageView.getWebView(modulePageView).setVisibility(View.VISIBLE);
            // Relative links in the HTML resolve against the base URL, and an empty string is
            // passed as the history URL.
            ModulePageView.getWebView(modulePageView)
                    .loadDataWithBaseURL(
                            UrlBuilder.getBaseUrl(ModulePageView.getContext(modulePageView), ""),
                            ModulePageView.getPageData(modulePageView).html,
                            "text/html",
                            "utf-8",
                            ""
                    );
        }
        else {
            ModulePageView.getWebView(modulePageView).setVisibility(View.GONE);
            ModulePageView.getContentView(modulePageView).setVisibility(View.VISIBLE);

            // A bgColor of 0 keeps the content view's current background, so fully transparent
            // black cannot be set this way.
            if (ModulePageView.getPageData(modulePageView).bgColor != 0)
                ModulePageView.getContentView(modulePageView).setBackgroundColor(ModulePageView.getPageData(modulePageView).bgColor);

            // The background image loads asynchronously in PageBackgroundLoadTask; a null or empty
            // URL skips it.
            if (ModulePageView.getPageData(modulePageView).bgImageUrl != null && !ModulePageView.getPageData(modulePageView).bgImageUrl.equals(""))
                new PageBackgroundLoadTask(ModulePageView.getContext(modulePageView), ModulePageView.getContentView(modulePageView), ModulePageView.getPageData(modulePageView).bgImageUrl)
                        .execute();

            ModulePageView.getRenderer(modulePageView)
                    .render(ModulePageView.getPageData(modulePageView), ModulePageView.getContext(modulePageView));
            // Only this branch clears the loading flag here; for HTML, ModulePageWebViewClient
            // clears it in onPageFinished.
            ModulePageView.setLoading(modulePageView, false);
        }

        ModulePageView.refresh(modulePageView);
    }
}
