package cn.zhui.client2973380.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiHelper;
import unnamed.ChoiceClickListener;
import unnamed.DataFetchTask;
import unnamed.ItemSelectionListener;
import unnamed.ListResult;
import unnamed.ListSource;
import unnamed.GridListUpdateTask;
import unnamed.LoadMoreScrollListener;
import unnamed.LoadingDialog;
import unnamed.NoOpTouchListener;
import unnamed.TextListAdapter;
import unnamed.ViewRefreshCallback;
import unnamed.ViewRetryCallback;

/**
 * Grid list: the list's actions as a text list above a grid of pictures (content items, which
 * open their action, or rows, which open their content in the grid). The next page loads when
 * the grid is scrolled to its end; a failed answer offers its actions in a dialog.
 */
public class CListGridView extends LinearLayout {
	private static final int COLUMNS = 2;
	private BaseActivity activity;
	private ListView textList;
	private GridView gridView;
	private TextView emptyView;
	private Handler handler = new Handler();
	private Dialog loadingDialog;
	private ListResult response;
	private ListSource request;
	private ArrayList actionItems = new ArrayList();
	private ArrayList contentItems = new ArrayList();
	private ArrayList contentRows = new ArrayList();
	private ActionItem selectedAction;
	private int page = 1;
	private int lastVisible = -1;
	private int loadMode;
	private boolean refreshing;
	private boolean fetching;
	private boolean reset;

	public CListGridView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		textList = new ListView(context);
		addView(textList, new LayoutParams(-1, -2));
		gridView = new GridView(context);
		gridView.setNumColumns(COLUMNS);
		gridView.setOnScrollListener(new LoadMoreScrollListener(this));
		gridView.setOnItemSelectedListener(new ItemSelectionListener(this));
		gridView.setOnTouchListener(new NoOpTouchListener(this));
		addView(gridView, new LayoutParams(-1, 0, 1));
		emptyView = CListView.footer(context, R.string.platform_lstview_empty);
		addView(emptyView);
		loadingDialog = LoadingDialog.create(context);
	}

	/**
	 * Shows the first page of the list that item opened.
	 */
	public void setData(BaseActivity activity, ActionItem item, ListResult result) {
		this.activity = activity;
		request = new ListSource(result.apiPath, ApiHelper.listParams(item));
		request.pageSize = result.paging.pageSize;
		response = result;
		new GridListUpdateTask(this).run();
		activity.actionHandler = new ViewRefreshCallback(this);
		activity.reloadHandler = new ViewRetryCallback(this);
	}

	/**
	 * The actions of a first page as the text list; with no entries either, the empty text.
	 */
	public void showActionItems(ArrayList items) {
		actionItems = items;
		textList.setAdapter(new TextListAdapter(this, items));
		textList.setVisibility(items.isEmpty() ? GONE : VISIBLE);
		emptyView.setVisibility(items.isEmpty() && response.items.isEmpty() && response.rows.isEmpty() ? VISIBLE : GONE);
	}

	/**
	 * A failed answer: its message, its actions and a retry unless hidden.
	 */
	public void showGroup(BaseActivity activity, ActionGroup group) {
		if (group.actions.isEmpty() && group.hideRetry) {
			ActionLauncher.showError(activity, group.message, group);
			return;
		}
		CharSequence[] names = CListFullView.choices(activity, group);
		new AlertDialog.Builder(activity).setTitle(group.message)
				.setItems(names, new ChoiceClickListener(this, group, activity, names)).show();
	}

	public static BaseActivity getActivity(CListGridView view) {
		return view.activity;
	}

	/**
	 * Set while a page loads.
	 */
	public static void setRefreshing(CListGridView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static boolean isLoadingMore(CListGridView view) {
		return view.refreshing;
	}

	public static void setResponse(CListGridView view, ListResult response) {
		view.response = response;
	}

	public static ListResult getResponse(CListGridView view) {
		return view.response;
	}

	public static ListSource getRequest(CListGridView view) {
		return view.request;
	}

	public static int getPage(CListGridView view) {
		return view.page;
	}

	public static int getPageCount(CListGridView view) {
		return view.response.paging.pageCount;
	}

	/**
	 * No filter beyond the parameters of the list's action.
	 */
	public static String getFilter(CListGridView view) {
		return "";
	}

	public static void setFetching(CListGridView view, boolean fetching) {
		view.fetching = fetching;
	}

	public static Handler getHandler(CListGridView view) {
		return view.handler;
	}

	/**
	 * From the loader's thread after a good answer: the page goes into the grid on the UI thread.
	 */
	public static void onLoaded(CListGridView view) {
		view.handler.post(new GridListUpdateTask(view));
	}

	public static Dialog getLoadingDialog(CListGridView view) {
		return view.loadingDialog;
	}

	public static Runnable getLoadRunnable(CListGridView view) {
		view.refreshing = true;
		return new DataFetchTask(view);
	}

	public static ArrayList getContentItems(CListGridView view) {
		return view.contentItems;
	}

	public static ArrayList getContentRows(CListGridView view) {
		return view.contentRows;
	}

	public static int getItemSize(CListGridView view) {
		return view.activity.screenWidth / COLUMNS;
	}

	public static boolean isReset(CListGridView view) {
		return view.reset;
	}

	/**
	 * true: the next loaded page replaces the grid; false: it is added.
	 */
	public static void setReset(CListGridView view, boolean reset) {
		view.reset = reset;
	}

	public static void setActionItems(CListGridView view, ArrayList items) {
		view.actionItems = items;
	}

	public static GridView getGridView(CListGridView view) {
		return view.gridView;
	}

	public static int getLastVisible(CListGridView view) {
		return view.lastVisible;
	}

	public static void setLastVisible(CListGridView view, int position) {
		view.lastVisible = position;
	}

	public static void prepareLoadMore(CListGridView view) {
		view.page++;
	}

	/**
	 * 1: the content of the row in request.contentId, from its first page; 0: the list itself.
	 */
	public static void setLoadMode(CListGridView view, int mode) {
		view.loadMode = mode;
		if (mode == 1) {
			view.page = 1;
			view.lastVisible = -1;
		}
	}

	public static void setSelectedAction(CListGridView view, ActionItem action) {
		view.selectedAction = action;
	}

	public static void openSelected(CListGridView view) {
		((TextListAdapter) view.textList.getAdapter()).notifyDataSetChanged();
		ActionLauncher.launch(view.activity, view.selectedAction, null);
	}

	public static int getSelectedPosition(CListGridView view) {
		return view.actionItems.indexOf(view.selectedAction);
	}

	/**
	 * Loads the list again from its first page.
	 */
	public static void reload(CListGridView view) {
		if (view.refreshing)
			return;
		view.page = 1;
		view.lastVisible = -1;
		view.reset = true;
		view.loadingDialog.show();
		new Thread(getLoadRunnable(view)).start();
	}
}
