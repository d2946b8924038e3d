/*
 * Shows a list's entries in a Gallery, one page at a time. setData builds the request source and
 * renders the first answer at once on the calling thread through GalleryDataUpdater. Later pages
 * and reloads run GalleryLoadTask on a background thread, which hands its answer back through
 * onLoaded, and onLoaded posts GalleryDataUpdater to the handler. The loading and reloading flags
 * keep loads from overlapping. setData also points the activity's action and reload handlers at
 * this view's callbacks.
 */
package cn.zhui.client2973380.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiHelper;
import unnamed.GalleryDataUpdater;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryItemSelectedListener;
import unnamed.GalleryLoadTask;
import unnamed.GalleryRefreshCallback;
import unnamed.GalleryUpdateCallback;
import unnamed.ListResult;
import unnamed.ListSource;
import unnamed.LoadingDialog;

/**
 * Gallery: a list's pictures (or text pages) swiped one by one; selecting the last one loaded
 * loads the next page, tapping one opens its default action. The host shows the page.
 */
public class CListGalleryView extends LinearLayout {
	/**
	 * Created with the view, so it posts to the thread that constructed the view, normally the UI
	 * thread.
	 */
	public Handler handler = new Handler();
	private BaseActivity activity;
	private Gallery gallery;
	private TextView emptyView;
	private Dialog progressDialog;
	private ListSource source;
	private ListResult data;
	private ArrayList items = new ArrayList();
	private ArrayList rows = new ArrayList();
	/**
	 * Starts at 1; nextPage moves it forward and reload sets it back to 1.
	 */
	private int currentPage = 1;
	private boolean reloading;
	private boolean loading;
	private boolean lastPage;
	/**
	 * True until setInitialLoad clears it.
	 */
	private boolean initialLoad = true;

	public CListGalleryView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		gallery = new Gallery(context);
		gallery.setSpacing(8);
		addView(gallery, new LayoutParams(-1, 0, 1));
		emptyView = CListView.footer(context, R.string.platform_lstview_empty);
		addView(emptyView);
		progressDialog = LoadingDialog.create(context);
	}

	/**
	 * Shows the first page of the list that item opened.
	 */
	public void setData(BaseActivity activity, ActionItem item, ListResult result) {
		this.activity = activity;
		source = new ListSource(result.apiPath, ApiHelper.listParams(item));
		source.pageSize = result.paging.pageSize;
		data = result;
		// The first page is drawn before the click and selection listeners are attached.
		new GalleryDataUpdater(this).run();
		gallery.setOnItemClickListener(new GalleryItemClickListener(this));
		// The selection listener receives the first answer, not the data field, which later loads
		// replace.
		gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this, result));
		activity.actionHandler = new GalleryUpdateCallback(this);
		activity.reloadHandler = new GalleryRefreshCallback(this);
	}

	/**
	 * After a page: the empty text shows when the list has nothing.
	 */
	public void showEmpty(boolean lastPage) {
		this.lastPage = lastPage;
		// Emptiness is judged from the latest answer in data, not from the entries gathered so
		// far, so an answer with no items and no rows shows the empty text.
		emptyView.setVisibility(data.items.isEmpty() && data.rows.isEmpty() ? VISIBLE : GONE);
	}

	public void showMessage(BaseActivity activity, ActionGroup status) {
		ActionLauncher.showError(activity, status.message, status);
	}

	public static boolean isReloading(CListGalleryView view) {
		return view.reloading;
	}

	public static ArrayList getItems(CListGalleryView view) {
		return view.items;
	}

	public static ArrayList getRows(CListGalleryView view) {
		return view.rows;
	}

	public static int getPageCount(CListGalleryView view) {
		return view.data.paging.pageCount;
	}

	public static int getCurrentPage(CListGalleryView view) {
		return view.currentPage;
	}

	public static void nextPage(CListGalleryView view) {
		view.currentPage++;
	}

	public static Gallery getGallery(CListGalleryView view) {
		return view.gallery;
	}

	public static ListResult getData(CListGalleryView view) {
		return view.data;
	}

	public static void setData(CListGalleryView view, ListResult data) {
		view.data = data;
	}

	public static void setLastPage(CListGalleryView view, boolean lastPage) {
		view.lastPage = lastPage;
	}

	public static BaseActivity getActivity(CListGalleryView view) {
		return view.activity;
	}

	/**
	 * Set while a page loads; a reload ends with its load.
	 */
	public static void setLoading(CListGalleryView view, boolean loading) {
		view.loading = loading;
		// Clearing loading also ends a reload, while setting it leaves reloading unchanged.
		if (!loading)
			view.reloading = false;
	}

	public static boolean isLoading(CListGalleryView view) {
		return view.loading;
	}

	public static Runnable getLoadTask(CListGalleryView view) {
		return new GalleryLoadTask(view);
	}

	public static Dialog getProgressDialog(CListGalleryView view) {
		return view.progressDialog;
	}

	public static ListSource getSource(CListGalleryView view) {
		return view.source;
	}

	public static String getParams(CListGalleryView view) {
		return "";
	}

	public static void setInitialLoad(CListGalleryView view, boolean initialLoad) {
		view.initialLoad = initialLoad;
	}

	/**
	 * From the loader's thread: the loaded page goes into the gallery on the UI thread.
	 */
	public static void onLoaded(CListGalleryView view) {
		// The gallery is touched only from the handler's thread, never from the loader's thread.
		view.handler.post(new GalleryDataUpdater(view));
	}

	/**
	 * Loads the gallery again from its first page.
	 */
	public static void reload(CListGalleryView view) {
		// A load already running makes a reload do nothing, so no second thread starts.
		if (view.loading)
			return;
		view.loading = true;
		view.reloading = true;
		view.currentPage = 1;
		// The dialog is shown here, and the code that dismisses it lies outside this class.
		view.progressDialog.show();
		new Thread(new GalleryLoadTask(view)).start();
	}
}
