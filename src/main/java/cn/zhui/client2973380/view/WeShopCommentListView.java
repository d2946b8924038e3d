/*
 * Shows a paged list of comments for an action item and lets the user send a comment or a reply.
 * bind() finds the views, picks the request path from the item's type, wraps the shared comments
 * list in the adapter, stores the first page's paging, and runs a CommentListUpdater once on the
 * calling thread. Scrolling to the last row, the "mine" button, the send button and the header
 * refresh each start a runnable, on a new thread or through the handler. Those runnables read and
 * write this view's fields through the static accessors. The loading flag keeps page fetches from
 * overlapping until setLoading(false) clears it.
 */
package cn.zhui.client2973380.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import unnamed.ActionItem;
import unnamed.CommentAdapter;
import unnamed.CommentFetcher;
import unnamed.CommentListUpdater;
import unnamed.CommentPage;
import unnamed.CommentRefresher;
import unnamed.CommentSender;
import unnamed.DismissClickListener;
import unnamed.ListSource;
import unnamed.LoadingDialog;
import unnamed.RefreshCallback;
import unnamed.WeShopCommentLoadTask;
import unnamed.WeShopCommentRefreshTask;

/**
 * A comment list (type 222: an item's comments with their approvals; others: the comments with
 * replies and the authors' pages): pages on scrolling down, my comments or all, the header's
 * refresh, and the input that sends a comment or a reply. The runnables reach its parts through
 * the static accessors.
 */
public class WeShopCommentListView extends LinearLayout implements View.OnClickListener, AbsListView.OnScrollListener,
		RefreshCallback {
	private BaseActivity activity;
	/**
	 * Handed out by getParams, so runnables can change query; bind starts it equal to the item's
	 * actionParam.
	 */
	private Params params = new Params();
	/**
	 * Written only in bind. It keeps the opening query even after params.query is changed through
	 * getParams.
	 */
	private String baseQuery;
	private boolean showingSelf;
	private Handler handler = new Handler();
	private Dialog loadingDialog;
	private InputMethodManager inputMethodManager;
	private CommentPage commentPage;
	/**
	 * The same list object is passed to the adapter in bind, so rows added or removed through
	 * getComments are the rows the adapter shows.
	 */
	private ArrayList comments = new ArrayList();
	/**
	 * Starts at 1 because bind receives the first page. onScroll raises it before starting the
	 * fetch thread, so getPage already returns the page to fetch.
	 */
	private int currentPage = 1;
	private int totalPages;
	/**
	 * Set in onScroll and cleared only through setLoading.
	 */
	private boolean loading;
	/**
	 * Set by refreshComments and cleared whenever setLoading(false) runs.
	 */
	private boolean refreshing;
	private CommentList listView;
	private CommentAdapter adapter;
	private ListSource listSource;
	private ImageView mineIcon;
	private TextView countText;
	private EditText inputField;
	/**
	 * The reply fields hold the comment and user a sent reply is aimed at. They are set and read
	 * only through the accessors below.
	 */
	private String replyPrefix;
	private long replyCommentId;
	private long replyUserId;

	/**
	 * What the list shows: the action's type and the parameters of its requests.
	 */
	public static final class Params {
		public int type;
		public String query;
	}

	/**
	 * bind sets lastPageLoaded by comparing the current page with the total.
	 */
	public static final class CommentList extends ListView {
		/** set when the page in is the last one */
		public boolean lastPageLoaded;

		public CommentList(Context context, AttributeSet attrs) {
			super(context, attrs);
		}
	}

	/**
	 * Every other field stays null until bind runs, so bind must come before any click, scroll or
	 * accessor use.
	 */
	public WeShopCommentListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.ws_comment_list, this);
	}

	public void bind(BaseActivity activity, ActionItem item, CommentPage page) {
		this.activity = activity;
		params.type = item.type;
		params.query = baseQuery = item.actionParam;
		// Type 222 lists through the item comment path; every other type uses the general comment
		// path. Both send the item's actionParam.
		listSource = new ListSource(item.type == 222 ? "/weshop/item/WsItemCommentList" : "/weshop/item/WsCommentList",
				item.actionParam);
		loadingDialog = LoadingDialog.create(activity);
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		mineIcon = (ImageView) findViewById(R.id.comment_mine_icon);
		countText = (TextView) findViewById(R.id.comment_count);
		inputField = (EditText) findViewById(R.id.comment_input);
		findViewById(R.id.comment_mine).setOnClickListener(this);
		findViewById(R.id.comment_send).setOnClickListener(this);
		listView = (CommentList) findViewById(R.id.comment_list);
		listView.setEmptyView(findViewById(R.id.comment_empty));
		listView.setOnScrollListener(this);
		// The adapter must exist before setAdapter and needs listSource, which is built above.
		adapter = new CommentAdapter(this, activity, listSource, comments);
		listView.setAdapter(adapter);
		activity.actionHandler = this;
		commentPage = page;
		totalPages = page.paging.totalPages;
		// The count text is set later, when the handler runs the posted runnable.
		setTotalCount(this, page.paging.totalCount);
		// Example: with 3 total pages, 1 == 3 is false and more pages will load. With 1 page it is
		// true. With 0 pages it is false, because 1 != 0.
		listView.lastPageLoaded = currentPage == totalPages;
		// Runs directly on the calling thread, unlike refreshList, which posts the same updater.
		new CommentListUpdater(this).run();
	}

	public void onClick(View view) {
		// Only comment_mine and comment_send have this listener, so any other id is treated as
		// send.
		if (view.getId() == R.id.comment_mine) {
			// The dialog is shown here, on the UI thread, before the load thread starts.
			loadingDialog.show();
			new Thread(new WeShopCommentLoadTask(this)).start();
		} else {
			new Thread(new CommentSender(this)).start();
		}
	}

	/**
	 * The header's refresh button.
	 */
	public void onRefresh() {
		handler.post(new WeShopCommentRefreshTask(this));
	}

	/**
	 * The next page loads when the last row shows.
	 */
	public void onScroll(AbsListView view, int first, int visible, int total) {
		// Example: first 10, visible 5, total 15 gives 15 >= 15, and with page 1 of 3 it fetches
		// page 2. total > 0 keeps an empty list from triggering a fetch. loading drops the
		// repeated scroll callbacks while a fetch runs.
		if (!loading && currentPage < totalPages && total > 0 && first + visible >= total) {
			// Set before the thread starts, so scroll events that arrive during the fetch are
			// ignored.
			loading = true;
			currentPage++;
			new Thread(new CommentFetcher(this)).start();
		}
	}

	public void onScrollStateChanged(AbsListView view, int state) {
	}

	public static BaseActivity getActivity(WeShopCommentListView view) {
		return view.activity;
	}

	public static Context getContext(WeShopCommentListView view) {
		return view.getContext();
	}

	public static Handler getHandler(WeShopCommentListView view) {
		return view.handler;
	}

	public static Dialog getLoadingDialog(WeShopCommentListView view) {
		return view.loadingDialog;
	}

	public static InputMethodManager getInputMethodManager(WeShopCommentListView view) {
		return view.inputMethodManager;
	}

	/**
	 * The dialog is built on the passed activity, and its OK button gets a DismissClickListener
	 * made with this view.
	 */
	public static void showError(WeShopCommentListView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon_dialog).setTitle(R.string.dialog_error_title)
				.setMessage(message).setPositiveButton(R.string.ok, new DismissClickListener(view)).show();
	}

	public static Params getParams(WeShopCommentListView view) {
		return view.params;
	}

	/**
	 * The parameters of the list as opened, all comments.
	 */
	public static String getBaseQuery(WeShopCommentListView view) {
		return view.baseQuery;
	}

	public static boolean isShowingSelf(WeShopCommentListView view) {
		return view.showingSelf;
	}

	public static void setShowingSelf(WeShopCommentListView view, boolean showingSelf) {
		view.showingSelf = showingSelf;
	}

	public static ImageView getMineIcon(WeShopCommentListView view) {
		return view.mineIcon;
	}

	public static CommentPage getCommentPage(WeShopCommentListView view) {
		return view.commentPage;
	}

	public static void setCommentPage(WeShopCommentListView view, CommentPage page) {
		view.commentPage = page;
	}

	public static ArrayList getComments(WeShopCommentListView view) {
		return view.comments;
	}

	public static int getPage(WeShopCommentListView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopCommentListView view, int page) {
		view.currentPage = page;
	}

	public static int getTotalPages(WeShopCommentListView view) {
		return view.totalPages;
	}

	public static void setTotalPages(WeShopCommentListView view, int totalPages) {
		view.totalPages = totalPages;
	}

	/**
	 * Called off the UI thread too: the count is shown through the handler.
	 */
	public static void setTotalCount(final WeShopCommentListView view, final int count) {
		// new Handler() binds to the looper of the thread that built this view, so the text is set
		// on that thread even when a worker calls this.
		view.handler.post(new Runnable() {
			public void run() {
				view.countText.setText(view.getResources().getString(R.string.comment_total, count));
			}
		});
	}

	/**
	 * The end of a load also ends a refresh.
	 */
	public static void setLoading(WeShopCommentListView view, boolean loading) {
		view.loading = loading;
		// setLoading(true) leaves refreshing as it is.
		if (!loading)
			view.refreshing = false;
	}

	public static boolean isRefreshing(WeShopCommentListView view) {
		return view.refreshing;
	}

	public static CommentList getListView(WeShopCommentListView view) {
		return view.listView;
	}

	public static CommentAdapter getAdapter(WeShopCommentListView view) {
		return view.adapter;
	}

	public static void setCommentAdapter(WeShopCommentListView view, CommentAdapter adapter) {
		view.adapter = adapter;
	}

	public static ListSource getListSource(WeShopCommentListView view) {
		return view.listSource;
	}

	/**
	 * Shows the stored page on the UI thread.
	 */
	public static void refreshList(WeShopCommentListView view) {
		// Posting instead of running lets worker threads call this.
		view.handler.post(new CommentListUpdater(view));
	}

	/**
	 * Loads page 1 again in place of the rows.
	 */
	public static void refreshComments(WeShopCommentListView view) {
		// Set before the thread starts, so isRefreshing is already true while CommentRefresher
		// runs.
		view.refreshing = true;
		new Thread(new CommentRefresher(view)).start();
	}

	public static EditText getInputField(WeShopCommentListView view) {
		return view.inputField;
	}

	public static String getReplyPrefix(WeShopCommentListView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopCommentListView view, String prefix) {
		view.replyPrefix = prefix;
	}

	public static long getReplyCommentId(WeShopCommentListView view) {
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopCommentListView view, long id) {
		view.replyCommentId = id;
	}

	public static long getReplyUserId(WeShopCommentListView view) {
		return view.replyUserId;
	}

	public static void setReplyUserId(WeShopCommentListView view, long id) {
		view.replyUserId = id;
	}
}
