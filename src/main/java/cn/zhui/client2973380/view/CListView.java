package cn.zhui.client2973380.view;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiHelper;
import unnamed.CListAdapter;
import unnamed.ContentListAdapter;
import unnamed.ContentListScrollListener;
import unnamed.ItemListAdapter;
import unnamed.ListResult;
import unnamed.ListSource;
import unnamed.ListPageLoader;
import unnamed.ScrollListener;
import unnamed.TextContentRow;

/**
 * Content list: the rows of a list (thumbnail, text, action button), or its content items, or
 * only its actions. The next page loads when the list is scrolled to its end or its "more" row is
 * tapped; tapping a row opens its children in place.
 */
public class CListView extends LinearLayout implements AbsListView.OnScrollListener, ListPageLoader.Target {
	private BaseActivity activity;
	private ListView listView;
	private View footerView;
	private TextView emptyView;
	private ListSource source;
	/** ContentRows or ContentItems, as the list's answer has them */
	private ArrayList items = new ArrayList();
	private ArrayList actionItems = new ArrayList();
	private ActionItem selectedItem;
	private ScrollListener scrollListener = new ContentListScrollListener(this);
	private int currentPage = 1;
	private int pageCount = 1;
	private int lastFirstVisible = -1;
	private boolean reload;
	private boolean loading;

	public CListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		listView = new ListView(context);
		listView.setOnScrollListener(this);
		addView(listView, new LayoutParams(-1, 0, 1));
		footerView = footer(context, R.string.loading);
		addView(footerView);
		emptyView = footer(context, R.string.platform_lstview_empty);
		emptyView.setId(R.id.EmptyText);
		addView(emptyView);
	}

	static TextView footer(Context context, int text) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setPadding(16, 16, 16, 16);
		view.setVisibility(GONE);
		return view;
	}

	/**
	 * Shows the first page of the list that item opened.
	 */
	public void setData(BaseActivity activity, ActionItem item, ListResult result) {
		this.activity = activity;
		source = new ListSource(result.apiPath, ApiHelper.listParams(item));
		source.pageSize = result.paging.pageSize;
		reload = true;
		show(result);
		reload = false;
	}

	public void onPageLoaded(ListResult result, Exception error) {
		loading = false;
		footerView.setVisibility(GONE);
		if (error != null || !result.status.success) {
			// the page is loaded again by the next scroll or "more"
			if (!reload && currentPage > 1)
				currentPage--;
			ActionLauncher.showError(activity, error != null ? activity.getString(R.string.load_failed)
					: result.status.message, error != null ? null : result.status);
			return;
		}
		show(result);
	}

	private void show(ListResult result) {
		if (reload) {
			items.clear();
			lastFirstVisible = -1;
		} else if (!items.isEmpty() && items.get(items.size() - 1) instanceof TextContentRow) {
			items.remove(items.size() - 1);
		}
		currentPage = result.paging.currentPage;
		pageCount = result.paging.pageCount;
		BaseAdapter adapter;
		if (!result.rows.isEmpty() || result.items.isEmpty() && result.actionItems.isEmpty()) {
			items.addAll(result.rows);
			if (currentPage < pageCount)
				items.add(new TextContentRow(activity.getString(R.string.more)));
			adapter = new CListAdapter(this, activity, source, items);
		} else if (!result.items.isEmpty()) {
			items.addAll(result.items);
			adapter = new ContentListAdapter(this, activity, source, items);
		} else {
			actionItems = result.actionItems;
			adapter = new ItemListAdapter(this, activity, actionItems);
		}
		if (reload || listView.getAdapter() == null)
			listView.setAdapter(adapter);
		else
			getListAdapter(this).notifyDataSetChanged();
		boolean empty = listView.getAdapter().getCount() == 0;
		listView.setVisibility(empty ? GONE : VISIBLE);
		emptyView.setVisibility(empty ? VISIBLE : GONE);
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		scrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public static ArrayList getItems(CListView view) {
		return view.items;
	}

	public static ListView getListView(CListView view) {
		return view.listView;
	}

	public static ListSource getDataSource(CListView view) {
		return view.source;
	}

	public static void setPage(CListView view, int page) {
		view.currentPage = page;
	}

	public static void nextPage(CListView view) {
		view.currentPage++;
	}

	public static int getCurrentPage(CListView view) {
		return view.currentPage;
	}

	public static int getPageCount(CListView view) {
		return view.pageCount;
	}

	/**
	 * true: the next loaded page replaces the list; false: it is appended.
	 */
	public static void setReload(CListView view, boolean reload) {
		view.reload = reload;
	}

	public static void showLoading(CListView view) {
		view.footerView.setVisibility(VISIBLE);
	}

	/**
	 * A loader of the current page, to run on its own thread; the list counts as loading from
	 * here until the page is shown.
	 */
	public static Runnable getLoader(CListView view) {
		view.loading = true;
		return new ListPageLoader(view.getContext(), view, view.source, view.currentPage, "");
	}

	public static boolean isLoading(CListView view) {
		return view.loading;
	}

	public static int getLastFirstVisible(CListView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListView view, int position) {
		view.lastFirstVisible = position;
	}

	public static View getFooterView(CListView view) {
		return view.footerView;
	}

	public static View getEmptyView(CListView view) {
		return view.emptyView;
	}

	public static void setSelectedItem(CListView view, ActionItem item) {
		view.selectedItem = item;
	}

	public static int getSelectedPosition(CListView view) {
		return view.actionItems.indexOf(view.selectedItem);
	}

	/**
	 * Marks the selected action and opens it.
	 */
	public static void refresh(CListView view, BaseActivity activity) {
		getListAdapter(view).notifyDataSetChanged();
		ActionLauncher.launch(activity, view.selectedItem, null);
	}

	/**
	 * Loads the list's first page again, after an action ran on item.
	 */
	public static void refreshItem(CListView view, Context context, Object item) {
		view.currentPage = 1;
		view.reload = true;
		showLoading(view);
		new Thread(getLoader(view)).start();
	}

	public static BaseAdapter getListAdapter(CListView view) {
		return (BaseAdapter) view.listView.getAdapter();
	}
}
