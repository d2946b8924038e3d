/*
 * Shows a post page. bind inflates the layout, installs callbacks on the activity, applies the
 * holder and starts WeiboHtmlLoader on a new thread, then selects the comments tab. Two
 * RowAdapters keep comment rows and repost rows apart; selecting a tab swaps its adapter into the
 * single ListView, resizes the list and, when that adapter is empty, adds the "more" row and
 * starts a WeiboCommentLoader. The loaders read and update the page through the static accessors
 * and return HTML through showHtml, which posts run to the UI handler. bind must run before any
 * other method, since the fields stay null until then.
 */
package cn.zhui.client2973380.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import unnamed.ActionGroup;
import unnamed.ActionGroupHolder;
import unnamed.ActionItem;
import unnamed.DialogChoiceListener;
import unnamed.LoadingDialog;
import unnamed.TextListItem;
import unnamed.WeiboCommentLoader;
import unnamed.WeiboDetailRefreshCallback;
import unnamed.WeiboDetailReloadCallback;
import unnamed.WeiboHtmlLoader;
import unnamed.WeiboHtmlResult;
import unnamed.WeiboListResult;

/**
 * A post: its HTML (WeiboHtmlLoader), then its comments and reposts in two tabs, a page at a time;
 * the last row, "more", loads the next page (WeiboCommentLoader).
 */
public class WeiboDetailPageView extends FrameLayout implements Runnable, View.OnClickListener,
		AdapterView.OnItemClickListener {
	private BaseActivity activity;
	private ActionItem item;
	private WeiboHtmlResult htmlResult;
	private WeiboListResult listResult;
	/**
	 * Each tab has its own page counter, starting at 1, which the loaders read and set through the
	 * accessors.
	 */
	private int commentPage = 1;
	private int repostPage = 1;
	/**
	 * 1 is comments and 2 is reposts; getListParam also sends this value as ListType.
	 */
	private int currentTab = 1;
	private boolean loading;
	private Handler uiHandler;
	private Dialog progressDialog;
	private Runnable htmlLoader;
	private RowAdapter commentAdapter;
	private RowAdapter repostAdapter;
	/**
	 * Set by showHtml from any thread and read by run on the handler's thread.
	 */
	private String html;

	public WeiboDetailPageView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, ActionItem item, ActionGroupHolder holder) {
		this.activity = activity;
		this.item = item;
		inflate(activity, R.layout.weibo_detail, this);
		// Created in bind, so it is bound to the looper of the thread that calls bind.
		uiHandler = new Handler();
		progressDialog = LoadingDialog.create(activity);
		htmlLoader = new WeiboHtmlLoader(this);
		// Each adapter wraps its own list, the same object that is exposed as its items field.
		commentAdapter = new RowAdapter(activity, new ArrayList());
		repostAdapter = new RowAdapter(activity, new ArrayList());
		findViewById(R.id.wdTabComments).setOnClickListener(this);
		findViewById(R.id.wdTabReposts).setOnClickListener(this);
		getListView(this).setOnItemClickListener(this);
		// Replaces the activity's action and reload handlers, so they call back into this page.
		activity.actionHandler = new WeiboDetailRefreshCallback(this);
		activity.reloadHandler = new WeiboDetailReloadCallback(this);
		activity.applyPageResult(holder);
		// reload starts the HTML load, and selectTab(1) then starts the comment load, so both
		// threads run at the same time.
		reload(this, activity);
		selectTab(1);
	}

	/**
	 * Shows tab 1 (comments) or 2 (reposts); a list not loaded yet loads its first page.
	 */
	private void selectTab(int tab) {
		currentTab = tab;
		// The selected tab gets the tab_selected colour and the other tab black.
		int selected = getResources().getColor(R.color.tab_selected), other = getResources().getColor(R.color.black);
		((TextView) findViewById(R.id.wdTabComments)).setTextColor(tab == 1 ? selected : other);
		((TextView) findViewById(R.id.wdTabReposts)).setTextColor(tab == 2 ? selected : other);
		RowAdapter adapter = tab == 1 ? commentAdapter : repostAdapter;
		getListView(this).setAdapter(adapter);
		// The height is recomputed after each adapter swap because the two tabs can have different
		// row counts.
		setListViewHeightBasedOnChildren(getListView(this));
		// A tab that has already loaded keeps its rows and page counter, so switching back does
		// not fetch it again.
		if (adapter.items.size() == 0) {
			// the "more" row the first page replaces
			adapter.items.add(new TextListItem(activity.getString(R.string.weibo_plus)));
			loadList();
		}
	}

	private void loadList() {
		progressDialog.show();
		new Thread(new WeiboCommentLoader(this)).start();
	}

	@Override
	public void onClick(View v) {
		// Any click not on the reposts tab selects comments.
		selectTab(v.getId() == R.id.wdTabReposts ? 2 : 1);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Only the "more" row, a TextListItem, loads the next page; taps on comment or repost rows
		// do nothing.
		if (parent.getItemAtPosition(position) instanceof TextListItem)
			loadList();
	}

	/**
	 * A failed status: its message with its actions, retry (unless hidden) and close.
	 */
	public void showFailure(BaseActivity activity, ActionGroup group) {
		// The same items array is handed to the listener, so it can map the chosen index back to
		// its entry.
		CharSequence[] items = ContentShowView.actionChoices(activity, group);
		new AlertDialog.Builder(activity).setTitle(group.message)
				.setItems(items, new DialogChoiceListener(this, group, activity, items)).show();
	}

	/**
	 * Makes a list inside the scrolling page as high as its rows.
	 */
	public void setListViewHeightBasedOnChildren(ListView listView) {
		int height = 0;
		// getView is called for every row, so the cost grows with the row count. Each row is
		// measured at most the screen width wide; a height spec of 0 is UNSPECIFIED, which lets
		// the row take its natural height.
		for (int i = 0; i < listView.getAdapter().getCount(); i++) {
			View row = listView.getAdapter().getView(i, null, listView);
			row.measure(MeasureSpec.makeMeasureSpec(activity.screenWidth, MeasureSpec.AT_MOST), 0);
			// A divider is added for every row, including the last: three 40 px rows with 1 px
			// dividers give 123 px.
			height += row.getMeasuredHeight() + listView.getDividerHeight();
		}
		// The computed height is written straight into the list's layout params, and requestLayout
		// applies it.
		listView.getLayoutParams().height = height;
		listView.requestLayout();
	}

	/**
	 * Shows the post's HTML, on the UI thread.
	 */
	@Override
	public void run() {
		((WebView) findViewById(R.id.wdWebView)).loadDataWithBaseURL("", html, "text/html", "utf-8", "");
		// Applies whatever setHtmlResult stored last.
		activity.applyHtmlResult(htmlResult);
	}

	public static void showHtml(WeiboDetailPageView v, BaseActivity activity, String html) {
		v.html = html;
		// Posts the view itself, so run executes on the handler's thread.
		v.uiHandler.post(v);
	}

	public static void reload(WeiboDetailPageView v, BaseActivity activity) {
		v.progressDialog.show();
		// A new thread is started on each reload, reusing the same loader Runnable.
		new Thread(v.htmlLoader).start();
	}

	public static BaseActivity getActivity(WeiboDetailPageView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(WeiboDetailPageView v) {
		return v.item;
	}

	public static WeiboHtmlResult getHtmlResult(WeiboDetailPageView v) {
		return v.htmlResult;
	}

	public static void setHtmlResult(WeiboDetailPageView v, WeiboHtmlResult result) {
		v.htmlResult = result;
	}

	public static WeiboListResult getListResult(WeiboDetailPageView v) {
		return v.listResult;
	}

	public static void setListResult(WeiboDetailPageView v, WeiboListResult result) {
		v.listResult = result;
	}

	public static int getCommentPage(WeiboDetailPageView v) {
		return v.commentPage;
	}

	public static void setCommentPage(WeiboDetailPageView v, int page) {
		v.commentPage = page;
	}

	public static int getRepostPage(WeiboDetailPageView v) {
		return v.repostPage;
	}

	public static void setRepostPage(WeiboDetailPageView v, int page) {
		v.repostPage = page;
	}

	public static boolean isLoading(WeiboDetailPageView v) {
		return v.loading;
	}

	public static void setLoading(WeiboDetailPageView v, boolean loading) {
		v.loading = loading;
	}

	public static Handler getUiHandler(WeiboDetailPageView v) {
		return v.uiHandler;
	}

	public static Dialog getProgressDialog(WeiboDetailPageView v) {
		return v.progressDialog;
	}

	public static Runnable getHtmlLoader(WeiboDetailPageView v) {
		return v.htmlLoader;
	}

	/** 1 comments, 2 reposts */
	public static int getCurrentTab(WeiboDetailPageView v) {
		return v.currentTab;
	}

	/** the post and the list of the shown tab */
	public static String getListParam(WeiboDetailPageView v) {
		// With actionParam "ID=5" and the reposts tab selected, this gives "ID=5&ListType=2".
		return v.item.actionParam + "&ListType=" + v.currentTab;
	}

	public static RowAdapter getCommentAdapter(WeiboDetailPageView v) {
		return v.commentAdapter;
	}

	public static RowAdapter getRepostAdapter(WeiboDetailPageView v) {
		return v.repostAdapter;
	}

	public static ListView getListView(WeiboDetailPageView v) {
		// Looked up on every call.
		return (ListView) v.findViewById(R.id.wdList);
	}

	/**
	 * Rows of a tab: comments or reposts (WeiboListItem) and the "more" row (TextListItem), each
	 * shown as its text.
	 */
	public static final class RowAdapter extends ArrayAdapter {
		/**
		 * ArrayAdapter keeps this same list, so adding to it changes the adapter's data, but the
		 * list only redraws after notifyDataSetChanged.
		 */
		public ArrayList items;

		RowAdapter(Context context, ArrayList items) {
			// ArrayAdapter shows each item's toString in weibo_row, which must be a single
			// TextView.
			super(context, R.layout.weibo_row, items);
			this.items = items;
		}
	}
}
