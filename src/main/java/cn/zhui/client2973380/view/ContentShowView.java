package cn.zhui.client2973380.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Stack;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import unnamed.ActionGroup;
import unnamed.ActionGroupHolder;
import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.CloseMenuListener;
import unnamed.ContentMenuUpdater;
import unnamed.ContentShowBackListener;
import unnamed.ContentShowChromeClient;
import unnamed.ContentShowDialogListener;
import unnamed.ContentShowDialogRunnable;
import unnamed.ContentShowDownloadListener;
import unnamed.ContentShowForwardListener;
import unnamed.ContentShowInfo;
import unnamed.ContentShowInfoListener;
import unnamed.ContentShowLoadRunnable;
import unnamed.ContentShowOpenUrlListener;
import unnamed.ContentShowRefreshListener;
import unnamed.ContentShowReloadListener;
import unnamed.ContentShowTextSizeListener;
import unnamed.ContentShowToolbarTouchListener;
import unnamed.ContentShowTouchListener;
import unnamed.ContentShowWebViewClient;
import unnamed.ContentShowWebViewTouchListener;
import unnamed.HistoryEntry;
import unnamed.LoadingDialog;
import unnamed.ShareClickListener;
import unnamed.ToggleNightModeListener;
import unnamed.ToggleNoOptimizeListener;
import unnamed.ToggleShowImgListener;

/**
 * An article or HTML page of the backend in a WebView. Its content comes page by page from
 * getContentShowInfo; links load other content, run an action of the page or open a web page;
 * the view keeps its own history. Two movable bars (back, tools) give way to a toolbar (back,
 * forward, refresh, the reading menu: text size, night mode, original page, images, browser).
 */
public class ContentShowView extends RelativeLayout implements View.OnClickListener, ActivityResultCallback {
	public BaseActivity context;
	public WebView webView;
	public ActionItem actionItem;
	public String url = "";
	public String NavID = "";
	public String Refresh = "0";
	public String OrgURL = "";
	public String webUrl;
	public int CurrentPage = 1;
	public int screenwidth;
	public int screenHeight;
	public int webviewtool_y;
	public boolean loading;
	public boolean NightMode;
	public boolean IsOrgURL;
	public boolean canscroll;
	public boolean change;
	public float x1;
	public float x2;
	public StringBuilder webcontent = new StringBuilder();
	public SharedPreferences prefs;
	public ContentShowInfo contentshowInfo;
	public Runnable loadContent;
	public Handler mHandler;
	public Dialog progressDialog;
	public AlertDialog dialog;
	public Menu mMenu;
	public ValueCallback mUploadMessage;
	public Stack historyback = new Stack();
	public Stack historyforward = new Stack();
	public ImageView forward;
	public View goback;
	public View menu;
	public View toolbar;

	public ContentShowView(Context context) {
		super(context);
	}

	/**
	 * Builds the view for item (its detail in holder: the page's actions) and loads the first page.
	 */
	public void init(BaseActivity activity, ActionItem item, ActionGroupHolder holder) {
		context = activity;
		actionItem = item;
		inflate(activity, R.layout.content_show, this);
		prefs = activity.getSharedPreferences("htmlshow", 0);
		mHandler = new Handler();
		progressDialog = LoadingDialog.create(activity);
		loadContent = new ContentShowLoadRunnable(this);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenwidth = metrics.widthPixels - 40;
		screenHeight = metrics.heightPixels;
		webView = (WebView) findViewById(R.id.csWebView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ContentShowWebViewClient(this, holder));
		webView.setWebChromeClient(new ContentShowChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new ContentShowDownloadListener(this));
		webView.setOnTouchListener(new ContentShowWebViewTouchListener(this, item));
		goback = findViewById(R.id.csGoback);
		goback.setOnTouchListener(new ContentShowTouchListener(this));
		menu = findViewById(R.id.csMenu);
		menu.setOnTouchListener(new ContentShowToolbarTouchListener(this, item));
		toolbar = findViewById(R.id.csToolbar);
		findViewById(R.id.csBack).setOnClickListener(new ContentShowBackListener(this));
		forward = (ImageView) findViewById(R.id.csForward);
		forward.setOnClickListener(new ContentShowForwardListener(this));
		findViewById(R.id.csRefresh).setOnClickListener(new ContentShowRefreshListener(this));
		findViewById(R.id.csMenuButton).setOnClickListener(this);
		findViewById(R.id.csShare).setOnClickListener(new ShareClickListener(this, item, holder));
		if (item.displayMode == 1) {
			goback.setVisibility(View.GONE);
			menu.setVisibility(View.GONE);
			toolbar.setVisibility(View.VISIBLE);
		}
		activity.actionHandler = new ContentShowInfoListener(this);
		activity.reloadHandler = new ContentShowReloadListener(this);
		activity.menuUpdater = new ContentMenuUpdater(this);
		activity.resultCallback = this;
		activity.applyPageResult(holder);
		progressDialog.show();
		new Thread(loadContent).start();
	}

	/**
	 * The content with the reading settings: text size, night colours, images hidden.
	 */
	public String getHtml() {
		int size = prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
		String style = "body{font-size:"
				+ (size == android.R.style.TextAppearance_Small ? 14 : size == android.R.style.TextAppearance_Medium ? 18 : 22)
				+ "px;" + (NightMode ? "background:#222222;color:#BBBBBB;" : "") + "}"
				+ (prefs.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "");
		return "<html><head><style>" + style + "</style></head><body>" + webcontent + "</body></html>";
	}

	/**
	 * Back to the page before the current one.
	 */
	public void back() {
		historyforward.push(historyback.pop());
		show((HistoryEntry) historyback.peek());
	}

	public void forward() {
		if (historyforward.isEmpty()) {
			if (webView.canGoForward())
				webView.goForward();
			return;
		}
		historyback.push(historyforward.pop());
		show((HistoryEntry) historyback.peek());
	}

	/**
	 * Loads the shown page again, content afresh from the backend.
	 */
	public void refresh() {
		if (IsOrgURL) {
			webView.reload();
			return;
		}
		Refresh = "1";
		CurrentPage = 1;
		progressDialog.show();
		new Thread(loadContent).start();
	}

	/**
	 * Shows a page of the history; that adds no new entry.
	 */
	private void show(HistoryEntry entry) {
		IsOrgURL = false;
		if (entry.orgUrl) {
			webView.loadUrl(entry.url);
			return;
		}
		url = entry.url;
		NavID = entry.navId;
		Refresh = entry.refresh ? "1" : "0";
		CurrentPage = 1;
		progressDialog.show();
		new Thread(loadContent).start();
	}

	/**
	 * The reading menu; "open in browser" only for content with an original address.
	 */
	public void reloadMenu(boolean hasOrgUrl) {
		mMenu.clear();
		mMenu.add(R.string.txsize_menu).setOnMenuItemClickListener(new ContentShowTextSizeListener(this));
		mMenu.add(prefs.getBoolean("NightMode", false) ? R.string.menu_day : R.string.menu_night)
				.setOnMenuItemClickListener(new ToggleNightModeListener(this));
		mMenu.add(prefs.getInt("NoOptimize", 0) == 0 ? R.string.menu_noopt : R.string.menu_opt)
				.setOnMenuItemClickListener(new ToggleNoOptimizeListener(this));
		mMenu.add(prefs.getInt("ShowImg", 1) == 0 ? R.string.menu_noimg : R.string.menu_img)
				.setOnMenuItemClickListener(new ToggleShowImgListener(this));
		if (hasOrgUrl)
			mMenu.add(R.string.menu_browser).setOnMenuItemClickListener(new ContentShowOpenUrlListener(this));
		mMenu.add(R.string.menu_close).setOnMenuItemClickListener(new CloseMenuListener(this));
	}

	/**
	 * A failed load (on the loader's thread): the status's message with its actions, retry
	 * (unless hidden) and close.
	 */
	public void GetActionDialog(BaseActivity activity, ActionGroup group) {
		CharSequence[] items = actionChoices(activity, group);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(group.message).setItems(items,
				new ContentShowDialogListener(this, group, activity, items));
		mHandler.post(new ContentShowDialogRunnable(this, builder));
	}

	/**
	 * The entries of a failed status's dialog: its actions' names, retry unless hidden, close.
	 */
	public static CharSequence[] actionChoices(Context context, ActionGroup group) {
		ArrayList names = new ArrayList();
		for (int i = 0; i < group.actions.size(); i++)
			names.add(((ActionItem) group.actions.get(i)).name);
		if (!group.hideRetry)
			names.add(context.getString(R.string.dialog_retry));
		names.add(context.getString(R.string.close));
		return (CharSequence[]) names.toArray(new CharSequence[names.size()]);
	}

	/**
	 * The toolbar's menu button opens the reading menu.
	 */
	@Override
	public void onClick(View v) {
		context.openOptionsMenu();
	}

	/**
	 * The file chosen for the page (request 1), or none.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != 1 || mUploadMessage == null)
			return;
		mUploadMessage.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
		mUploadMessage = null;
	}
}
