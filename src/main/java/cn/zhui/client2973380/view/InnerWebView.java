/*
 * Builds an in-app browser. init inflates the layout, turns on JavaScript, blocks network images
 * and sets the page, chrome, download and touch handlers and the bar buttons. Each handler object
 * is built with this view. The constructor only calls super, so every field stays unset until init
 * runs, and init must be called before the view is used. When item.displayMode is 1, the two
 * floating bars are hidden and the fixed toolbar is shown.
 */
package cn.zhui.client2973380.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import unnamed.ActionItem;
import unnamed.InnerWebChromeClient;
import unnamed.InnerWebDownloadListener;
import unnamed.InnerWebViewBackListener;
import unnamed.InnerWebViewClient;
import unnamed.InnerWebViewForwardListener;
import unnamed.InnerWebViewReloadListener;
import unnamed.InnerWebViewResultHandler;
import unnamed.InnerWebViewGobackTouchListener;
import unnamed.InnerWebViewTouchListener;
import unnamed.InnerWebViewMenuTouchListener;

import java.util.Stack;

/**
 * The in-app browser: a web page in a WebView with two movable bars (back, tools) that give way
 * to a toolbar (back, forward, reload). The page's title becomes the activity's title.
 */
public class InnerWebView extends RelativeLayout {
	/**
	 * The activity passed to init; it stays null until init runs.
	 */
	public BaseActivity context;
	public WebView webView;
	public Handler mHandler;
	public String OrgTitle = "";
	public ValueCallback mUploadMessage;
	public Stack historyback = new Stack();
	public Stack historyforward = new Stack();
	public ImageView forward;
	public View goback;
	public View menu;
	public View toolbar;
	/**
	 * Full display height in pixels, read once in init; it is not read again if the display
	 * changes later.
	 */
	public int screenHeight;
	public int webviewtool_y;
	public boolean canscroll;
	public boolean change;
	public float x1;
	public float x2;

	public InnerWebView(Context context) {
		super(context);
	}

	/**
	 * Builds the browser for item and loads url.
	 */
	public void init(BaseActivity activity, ActionItem item, String url) {
		context = activity;
		inflate(activity, R.layout.inner_web_view, this);
		mHandler = new Handler();
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		webView = (WebView) findViewById(R.id.iwWebView);
		webView.getSettings().setJavaScriptEnabled(true);
		// Images are not fetched over the network, so pages show without them unless this setting
		// is changed later.
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new InnerWebViewClient(this));
		// The chrome client is given a plain WebChromeClient along with this view.
		webView.setWebChromeClient(new InnerWebChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new InnerWebDownloadListener(this));
		webView.setOnTouchListener(new InnerWebViewTouchListener(this, item));
		goback = findViewById(R.id.iwGoback);
		goback.setOnTouchListener(new InnerWebViewGobackTouchListener(this));
		menu = findViewById(R.id.iwMenu);
		menu.setOnTouchListener(new InnerWebViewMenuTouchListener(this, item));
		toolbar = findViewById(R.id.iwToolbar);
		findViewById(R.id.iwBack).setOnClickListener(new InnerWebViewBackListener(this));
		forward = (ImageView) findViewById(R.id.iwForward);
		forward.setOnClickListener(new InnerWebViewForwardListener(this));
		findViewById(R.id.iwReload).setOnClickListener(new InnerWebViewReloadListener(this));
		// Mode 1 removes the floating back and tools bars from the layout (GONE) and shows the
		// fixed toolbar; any other mode keeps the visibility set in the layout.
		if (item.displayMode == 1) {
			goback.setVisibility(View.GONE);
			menu.setVisibility(View.GONE);
			toolbar.setVisibility(View.VISIBLE);
		}
		// From now on the activity's results go to a handler built around this view, replacing the
		// callback the activity held before.
		activity.resultCallback = new InnerWebViewResultHandler(this);
		// The page loads last, after every client and listener is in place, so that the first page
		// events reach them.
		webView.loadUrl(url);
	}
}
