/*
 * Pages a list of MessageItems into a ListView whose adapter is built over the view's own items
 * list, so changes to that list show once the adapter is notified. Scrolling is handed to a
 * separate ScrollListener. Loads and updates run as runnables that read and write the paging state
 * through static accessors. setData stores the activity and first result, installs the result
 * callback and fills the rows by running a LastListUpdateRunnable at once. postListUpdate later
 * queues the same kind of runnable on the handler.
 */
package cn.zhui.client2973380.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.FeedRowAdapter;
import unnamed.LastListLoadRunnable;
import unnamed.LastListResultListener;
import unnamed.LastListScrollListener;
import unnamed.LastListUpdateRunnable;
import unnamed.MessageItem;
import unnamed.MessageListResult;
import unnamed.MessageLoadTask;
import unnamed.ScrollListener;

/**
 * The latest conversations (type 240 without a user): per other user the last message, newest
 * first, paged on scrolling down. A row opens its chat, and the list loads again when the chat
 * closes (result 60235).
 */
public class WeShopMessageLastListView extends LinearLayout implements AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener {
	private BaseActivity activity;
	private Handler handler = new Handler();
	private MessageListResult lastList;
	/**
	 * The adapter reads this same list and onItemClick indexes into it, so row positions and list
	 * indexes must stay in step.
	 */
	private ArrayList items = new ArrayList();
	private FeedRowAdapter adapter;
	private int page = 1;
	private int pageCount;
	private boolean loading;
	/**
	 * One instance for the view's life, handed out by getLoadRunnable.
	 */
	private Runnable loadRunnable = new LastListLoadRunnable(this);
	private ScrollListener scrollListener = new LastListScrollListener(this);
	private ListView listView;
	private TextView footerView;

	public WeShopMessageLastListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		listView = new ListView(context);
		footerView = text(context, R.string.loading);
		footerView.setVisibility(GONE);
		TextView empty = text(context, R.string.msg_none);
		// The list and the empty text each take height 0 with weight 1 and share the space left,
		// with the wrapped footer between them. setEmptyView then shows only one of the two,
		// depending on whether the adapter has rows.
		addView(listView, new LayoutParams(-1, 0, 1));
		addView(footerView, new LayoutParams(-1, -2));
		addView(empty, new LayoutParams(-1, 0, 1));
		listView.setEmptyView(empty);
	}

	/**
	 * Centred text with 20 pixels of top and bottom padding, used by both the footer and the empty
	 * view.
	 */
	private static TextView text(Context context, int text) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setGravity(Gravity.CENTER);
		view.setPadding(0, 20, 0, 20);
		return view;
	}

	public void setData(BaseActivity activity, MessageListResult result) {
		this.activity = activity;
		lastList = result;
		adapter = new FeedRowAdapter(activity, items);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);
		activity.resultCallback = new LastListResultListener(this);
		// Runs on the calling thread right away, not through the handler.
		new LastListUpdateRunnable(this).run();
	}

	public void onScroll(AbsListView view, int first, int visible, int total) {
		// Only the three counts are passed on; the AbsListView argument is dropped.
		scrollListener.onScroll(first, visible, total);
	}

	public void onScrollStateChanged(AbsListView view, int state) {
	}

	/**
	 * Opens the chat of the row, for a result so that its close reloads the list.
	 */
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		MessageItem message = (MessageItem) items.get(position);
		ActionItem chat = new ActionItem();
		// Type 240 with a toUID parameter is the chat form of the message type.
		chat.type = 240;
		chat.name = message.name;
		// A message from uid 42 gives "&toUID=42".
		chat.actionParam = "&toUID=" + message.uid;
		new MessageLoadTask(activity, chat, 1, null, null, null).execute();
	}

	public static BaseActivity getActivity(WeShopMessageLastListView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopMessageLastListView view) {
		return view.handler;
	}

	public static int getPage(WeShopMessageLastListView view) {
		return view.page;
	}

	public static void setPage(WeShopMessageLastListView view, int page) {
		view.page = page;
	}

	public static void nextPage(WeShopMessageLastListView view) {
		view.page++;
	}

	public static int getPageCount(WeShopMessageLastListView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopMessageLastListView view, int pageCount) {
		view.pageCount = pageCount;
	}

	public static boolean isLoading(WeShopMessageLastListView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMessageLastListView view, boolean loading) {
		view.loading = loading;
	}

	public static MessageListResult getLastList(WeShopMessageLastListView view) {
		return view.lastList;
	}

	public static void setLastList(WeShopMessageLastListView view, MessageListResult lastList) {
		view.lastList = lastList;
	}

	public static void postListUpdate(WeShopMessageLastListView view) {
		view.handler.post(new LastListUpdateRunnable(view));
	}

	/**
	 * The rows (MessageItems).
	 */
	public static List getItems(WeShopMessageLastListView view) {
		return view.items;
	}

	public static BaseAdapter getAdapter(WeShopMessageLastListView view) {
		return view.adapter;
	}

	public static View getFooterView(WeShopMessageLastListView view) {
		return view.footerView;
	}

	public static Runnable getLoadRunnable(WeShopMessageLastListView view) {
		return view.loadRunnable;
	}

	public static void showError(WeShopMessageLastListView view, BaseActivity activity, String message) {
		ActionLauncher.showError(activity, message, null);
	}
}
