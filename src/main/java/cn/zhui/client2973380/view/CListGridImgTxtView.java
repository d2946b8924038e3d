/*
 * Shows a list as two grids of three columns: the list's actions as categories in a text grid, and
 * its rows as pictures beneath. Loads run ListPageLoader on a background thread, and the loader
 * reports back through onPageLoaded, which this view implements as the loader's Target. loadMode
 * decides what a finished load does: 0 replaces the pictures, and any other value opens the
 * default action of the first item in the answer. The loading flag and the dialog mark one load at
 * a time.
 */
package cn.zhui.client2973380.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import unnamed.ActionItem;
import unnamed.ActionGridItemClickListener;
import unnamed.ActionLauncher;
import unnamed.ApiHelper;
import unnamed.ContentItem;
import unnamed.ImageGridAdapter;
import unnamed.ListResult;
import unnamed.ListSource;
import unnamed.LoadingDialog;
import unnamed.ListPageLoader;
import unnamed.TextGridAdapter;

/**
 * Picture grid with categories: the list's actions are categories in a text grid above the
 * pictures; a category chosen loads its pictures, a picture tapped loads its item and opens it.
 */
public class CListGridImgTxtView extends LinearLayout implements ListPageLoader.Target {
	/**
	 * Used by both grids and by getItemSize: a screen 1080 pixels wide gives cells 360 pixels
	 * wide.
	 */
	private static final int COLUMNS = 3;
	private BaseActivity activity;
	private GridView textGrid;
	private GridView imageGrid;
	private TextView emptyView;
	private Dialog loadingDialog;
	private ListSource request;
	private ArrayList categories;
	private ArrayList items = new ArrayList();
	private ActionItem selectedItem;
	private int loadMode;
	private boolean loading;

	public CListGridImgTxtView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		textGrid = new GridView(context);
		textGrid.setNumColumns(COLUMNS);
		// The category grid is full width and wraps its height, while the picture grid below gets
		// weight 1 and takes the remaining height.
		addView(textGrid, new LayoutParams(-1, -2));
		imageGrid = new GridView(context);
		imageGrid.setNumColumns(COLUMNS);
		addView(imageGrid, new LayoutParams(-1, 0, 1));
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
		// The categories are the answer's own actionItems list, not a copy made here.
		categories = result.actionItems;
		textGrid.setAdapter(new TextGridAdapter(this, categories));
		imageGrid.setAdapter(new ImageGridAdapter(this, activity));
		showItems(result);
	}

	private void showItems(ListResult result) {
		items.clear();
		// The pictures come from the answer's rows and replace the current ones, with no paging
		// onto earlier pages.
		items.addAll(result.rows);
		((BaseAdapter) imageGrid.getAdapter()).notifyDataSetChanged();
		emptyView.setVisibility(items.isEmpty() ? VISIBLE : GONE);
	}

	/**
	 * loading, the dialog, loadMode and request.contentId are all reset before any branch, so each
	 * outcome frees the next load and an item load happens just once. A failed load or a failed
	 * status shows an error. Mode 0 shows the pictures, and any other mode opens the first item's
	 * default action or does nothing when the answer has no items.
	 */
	public void onPageLoaded(ListResult result, Exception error) {
		loading = false;
		loadingDialog.dismiss();
		int mode = loadMode;
		loadMode = 0;
		request.contentId = 0;
		if (error != null)
			ActionLauncher.showError(activity, activity.getString(R.string.load_failed), null);
		else if (!result.status.success)
			ActionLauncher.showError(activity, result.status.message, result.status);
		else if (mode == 0)
			showItems(result);
		else if (!result.items.isEmpty())
			ActionLauncher.launch(activity, ActionGridItemClickListener.defaultAction((ContentItem) result.items.get(0)), null);
	}

	public static ArrayList getItems(CListGridImgTxtView view) {
		return view.items;
	}

	public static int getItemSize(CListGridImgTxtView view) {
		return view.activity.screenWidth / COLUMNS;
	}

	/**
	 * 1: the next load is the item of the row in request.contentId; 0: the pictures.
	 */
	public static void setLoadMode(CListGridImgTxtView view, int mode) {
		view.loadMode = mode;
	}

	public static ListSource getRequest(CListGridImgTxtView view) {
		return view.request;
	}

	public static void setLoading(CListGridImgTxtView view, boolean loading) {
		view.loading = loading;
	}

	public static Dialog getLoadingDialog(CListGridImgTxtView view) {
		return view.loadingDialog;
	}

	/**
	 * A loader of the chosen category's pictures (or of one row's item), for its own thread.
	 */
	public static Runnable getLoadRunnable(CListGridImgTxtView view) {
		// With no category chosen the extra parameters are empty; otherwise an actionParam such as
		// "cat=5" becomes "&cat=5". The loader is always asked for page 1.
		String category = view.selectedItem == null ? "" : "&" + view.selectedItem.actionParam;
		return new ListPageLoader(view.getContext(), view, view.request, 1, category);
	}

	public static BaseActivity getActivity(CListGridImgTxtView view) {
		return view.activity;
	}

	public static int getSelectedPosition(CListGridImgTxtView view) {
		// Gives -1 while no category is selected or the item is not one of the categories.
		return view.categories.indexOf(view.selectedItem);
	}

	public static void selectItem(CListGridImgTxtView view, ActionItem item) {
		view.selectedItem = item;
	}

	/**
	 * The categories show the new choice, and its pictures load.
	 */
	public static void notifyItemsChanged(CListGridImgTxtView view) {
		((BaseAdapter) view.textGrid.getAdapter()).notifyDataSetChanged();
		// While a load runs, the grid still shows the new choice, but no second load starts.
		if (view.loading)
			return;
		view.loading = true;
		view.loadingDialog.show();
		new Thread(getLoadRunnable(view)).start();
	}
}
