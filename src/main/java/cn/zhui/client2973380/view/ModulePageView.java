package cn.zhui.client2973380.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.ModulePageLayout;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.MenuBarOwner;
import unnamed.ModuleInfo;
import unnamed.ModulePageBackCallback;
import unnamed.ModulePageData;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageLoadTask;
import unnamed.ModulePageRefreshCallback;
import unnamed.ModulePageRefreshTask;
import unnamed.ModulePageWebViewClient;

/**
 * A module page: loads its content off the UI thread, one load at a time, and shows it as an HTML
 * page in its WebView or as a background with the page's sections; the page's menu is on the menu
 * bar. The header's Refresh loads it again, the back key steps back.
 */
public class ModulePageView extends LinearLayout {
	private BaseActivity activity;
	private LoadingDialog loadingDialog;
	private Runnable reloadTask;
	private boolean loading;
	/** a load has content to show, until the show ends */
	private boolean shown;
	private ModulePageData pageData;
	private String url;
	private String params;
	private Handler handler = new Handler();
	private WebView webView;
	private View contentView;
	private ModulePageLayout renderer;
	private BaseMenuBar menuBar;

	public ModulePageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.view_module_page, this);
		webView = (WebView) findViewById(R.id.module_page_web);
		contentView = findViewById(R.id.module_page_content);
		renderer = (ModulePageLayout) findViewById(R.id.module_page_layout);
		menuBar = (BaseMenuBar) findViewById(R.id.module_menu_bar);
	}

	/**
	 * Loads the page the module names, for the activity that shows this view.
	 */
	public void setup(BaseActivity activity, ActionItem item, ModuleInfo info) {
		this.activity = activity;
		url = info.pageUrl;
		params = info.pageParams;
		loadingDialog = LoadingDialog.create(activity);
		reloadTask = new ModulePageLoadTask(this);
		webView.setWebViewClient(new ModulePageWebViewClient(this));
		webView.setDownloadListener(new ModulePageDownloadListener(this));
		new MenuBarOwner(activity, findViewById(R.id.module_menu_button));
		activity.actionHandler = new ModulePageRefreshCallback(this);
		activity.findViewById(R.id.titleRight).setVisibility(VISIBLE);
		activity.backHandler = new ModulePageBackCallback(this);
		loadingDialog.show();
		new Thread(reloadTask).start();
	}

	/**
	 * A failed answer ends the load, so that its retry can run, and shows its message with its
	 * actions.
	 */
	public void showResult(BaseActivity activity, ActionGroup group) {
		loading = false;
		loadingDialog.dismiss();
		showActions(group, group.message, R.string.retry);
	}

	/**
	 * The group's actions to choose from, then the reload entry (unless the group hides it) and
	 * Cancel.
	 */
	void showActions(ActionGroup group, String title, int reloadLabel) {
		int count = group.actions.size();
		CharSequence[] items = new CharSequence[count + (group.hideRetry ? 1 : 2)];
		for (int i = 0; i < count; i++)
			items[i] = ((ActionItem) group.actions.get(i)).name;
		if (!group.hideRetry)
			items[count] = activity.getString(reloadLabel);
		items[items.length - 1] = activity.getString(R.string.cancel);
		new AlertDialog.Builder(activity).setTitle(title)
				.setItems(items, new ModulePageItemClickListener(this, group, activity, items)).show();
	}

	public static BaseActivity getContext(ModulePageView view) {
		return view.activity;
	}

	public static LoadingDialog getLoadingDialog(ModulePageView view) {
		return view.loadingDialog;
	}

	public static Runnable getReloadTask(ModulePageView view) {
		return view.reloadTask;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static void setLoading(ModulePageView view, boolean loading) {
		view.loading = loading;
	}

	public static ModulePageData getPageData(ModulePageView view) {
		return view.pageData;
	}

	public static void setPageData(ModulePageView view, ModulePageData data) {
		view.pageData = data;
	}

	public static String getUrl(ModulePageView view) {
		return view.url;
	}

	public static String getParams(ModulePageView view) {
		return view.params;
	}

	/**
	 * From the load's thread: the content is shown on the UI thread.
	 */
	public static void showContent(ModulePageView view) {
		view.shown = true;
		view.handler.post(new ModulePageRefreshTask(view));
	}

	public static Handler getHandler(ModulePageView view) {
		return view.handler;
	}

	/**
	 * The native content: background and sections.
	 */
	public static View getContentView(ModulePageView view) {
		return view.contentView;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	public static ModulePageLayout getRenderer(ModulePageView view) {
		return view.renderer;
	}

	/**
	 * Ends a show (ModulePageRefreshTask calls it last): the page's menu goes on the menu bar.
	 * Called at any other time (the header's Refresh), it loads the page again unless a load runs.
	 */
	public static void refresh(ModulePageView view) {
		if (view.shown) {
			view.shown = false;
			view.menuBar.setMenu(view, view.pageData.result);
		} else if (!view.loading) {
			view.loadingDialog.show();
			new Thread(view.reloadTask).start();
		}
	}

	/**
	 * Back: the web page's history first, then the activity closes.
	 */
	public static void goBack(ModulePageView view) {
		if (view.webView.getVisibility() == VISIBLE && view.webView.canGoBack())
			view.webView.goBack();
		else
			view.activity.finish();
	}
}
