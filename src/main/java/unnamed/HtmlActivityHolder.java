package unnamed;

import android.webkit.WebChromeClient;

import cn.zhui.client2973380.HtmlModeActivity;

/**
 * Joins the HTML mode screen to its handlers: the movable back and tools buttons, touches on the
 * page, its file chooser and alerts, and its links.
 */
public final class HtmlActivityHolder {
	final ActivityHolder holder;

	public HtmlActivityHolder(HtmlModeActivity activity) {
		holder = new ActivityHolder(activity);
	}

	public void attach() {
		HtmlModeActivity activity = holder.activity;
		HtmlModeActivity.getBackButton(activity).setOnTouchListener(new HtmlModeDragListener(this));
		HtmlModeActivity.getToolbarButton(activity).setOnTouchListener(new HtmlModeToolbarTouchListener(this));
		activity.webView.setOnTouchListener(new HtmlTouchListener(this));
		activity.webView.setWebChromeClient(new HtmlFileChooserClient(this, new WebChromeClient()));
		activity.webView.setWebViewClient(new HtmlModeWebViewClient(holder));
	}
}
