package cn.zhui.client2973380.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ApiHelper;
import unnamed.ItemClickListener;
import unnamed.ListLoadTask;
import unnamed.ListRefreshCallback;
import unnamed.ListResult;
import unnamed.ListRetryCallback;
import unnamed.ListScrollListener;
import unnamed.ListSource;
import unnamed.ListUpdateTask;

/**
 * Paged list: content items or rows, a page more each time the list is scrolled to its end. A
 * failed answer shows its message as the list's one row, and its actions in a dialog.
 */
public class CListFullView extends LinearLayout implements AbsListView.OnScrollListener {
	private BaseActivity activity;
	private ListView listView;
	private View footerView;
	private TextView emptyView;
	private Handler handler = new Handler();
	private ListResult response;
	private ListSource source;
	private ArrayList itemList = new ArrayList();
	private ArrayList rowList = new ArrayList();
	private ListScrollListener scrollListener = new ListScrollListener(this);
	private int currentPage = 1;
	private int lastIndex = -1;
	private boolean refreshing;
	private boolean pending;
	private boolean reset;

	public CListFullView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		listView = new ListView(context);
		listView.setOnScrollListener(this);
		addView(listView, new LayoutParams(-1, 0, 1));
		footerView = CListView.footer(context, R.string.loading);
		addView(footerView);
		emptyView = CListView.footer(context, R.string.platform_lstview_empty);
		addView(emptyView);
	}

	/**
	 * Shows the first page of the list that item opened.
	 */
	public void setData(BaseActivity activity, ActionItem item, ListResult result) {
		this.activity = activity;
		source = new ListSource(result.apiPath, ApiHelper.listParams(item));
		source.pageSize = result.paging.pageSize;
		response = result;
		reset = true;
		new ListUpdateTask(this).run();
		reset = false;
		activity.actionHandler = new ListRefreshCallback(this);
		activity.reloadHandler = new ListRetryCallback(this);
	}

	/**
	 * A failed answer: its actions to choose from, and a retry unless the answer hides it.
	 */
	public void applyGroup(ActionGroup group) {
		footerView.setVisibility(GONE);
		if (group.actions.isEmpty())
			return;
		CharSequence[] names = choices(activity, group);
		new AlertDialog.Builder(activity).setTitle(group.message)
				.setItems(names, new ItemClickListener(this, group, names)).show();
	}

	static CharSequence[] choices(Context context, ActionGroup group) {
		int count = group.actions.size();
		CharSequence[] names = new CharSequence[group.hideRetry ? count : count + 1];
		for (int i = 0; i < count; i++)
			names[i] = ((ActionItem) group.actions.get(i)).name;
		if (!group.hideRetry)
			names[count] = context.getString(R.string.retry);
		return names;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		scrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public static BaseActivity getActivity(CListFullView view) {
		return view.activity;
	}

	/**
	 * Set while a page loads.
	 */
	public static void setRefreshing(CListFullView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static boolean isLoadingMore(CListFullView view) {
		return view.refreshing;
	}

	public static void setResponse(CListFullView view, ListResult response) {
		view.response = response;
	}

	public static ListResult getResponse(CListFullView view) {
		return view.response;
	}

	public static ListSource getSource(CListFullView view) {
		return view.source;
	}

	public static String getRequestParams(CListFullView view) {
		return "";
	}

	public static int getCurrentPage(CListFullView view) {
		return view.currentPage;
	}

	public static int getTotalPages(CListFullView view) {
		return view.response.paging.pageCount;
	}

	public static void setPending(CListFullView view, boolean pending) {
		view.pending = pending;
	}

	public static Handler getHandler(CListFullView view) {
		return view.handler;
	}

	/**
	 * From the loader's thread: the loaded page goes into the list on the UI thread.
	 */
	public static void applyItems(CListFullView view) {
		view.handler.post(new ListUpdateTask(view));
	}

	public static Runnable getLoadTask(CListFullView view) {
		return new ListLoadTask(view);
	}

	public static int getLastIndex(CListFullView view) {
		return view.lastIndex;
	}

	public static void setLastIndex(CListFullView view, int index) {
		view.lastIndex = index;
	}

	/**
	 * false: the next page is added to the list (true: it replaces the list).
	 */
	public static void setReset(CListFullView view, boolean reset) {
		view.reset = reset;
	}

	public static boolean isReset(CListFullView view) {
		return view.reset;
	}

	public static void startLoadingMore(CListFullView view) {
		view.refreshing = true;
		view.currentPage++;
	}

	public static View getFooterView(CListFullView view) {
		return view.footerView;
	}

	/**
	 * The list's state after a page: the footer goes, the empty text shows for an empty list,
	 * and the host shows the page.
	 */
	public static void updateState(CListFullView view) {
		view.footerView.setVisibility(GONE);
		view.emptyView.setVisibility(view.itemList.isEmpty() && view.rowList.isEmpty() ? VISIBLE : GONE);
		view.activity.updatePage(view.response);
	}

	/**
	 * Loads the list again from its first page.
	 */
	public static void reload(CListFullView view) {
		if (view.refreshing)
			return;
		view.refreshing = true;
		view.reset = true;
		view.currentPage = 1;
		view.lastIndex = -1;
		view.footerView.setVisibility(VISIBLE);
		new Thread(new ListLoadTask(view)).start();
	}

	public static ArrayList getItemList(CListFullView view) {
		return view.itemList;
	}

	public static ArrayList getRowList(CListFullView view) {
		return view.rowList;
	}

	public static AbsListView getListView(CListFullView view) {
		return view.listView;
	}
}
