package cn.zhui.client2973380.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import unnamed.DynamicItem;
import unnamed.DynamicLoadEndRunnable;
import unnamed.DynamicLoadMoreTask;
import unnamed.DynamicRefreshTask;
import unnamed.FeedRowAdapter;
import unnamed.FriendDynamicList;
import unnamed.RefreshCallback;

/**
 * The friends' feed (type 262): what the users the signed-in user follows posted and favoured,
 * newest first. The header's button loads it again; scrolling to its end loads the next page.
 */
public class WeShopFriendDynamicView extends LinearLayout implements AbsListView.OnScrollListener, RefreshCallback {
	private Handler handler = new Handler();
	private int currentPage;
	private int pageCount;
	private LoadMoreState loadMoreState = new LoadMoreState();
	private ArrayList<DynamicItem> feedItems;
	private FeedRowAdapter adapter;
	private boolean loading;
	private ListView listView;
	private TextView footerView;

	public static final class LoadMoreState {
		/** set when the last page is in: there is nothing more to load */
		public boolean lastPageLoaded;
	}

	public WeShopFriendDynamicView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		listView = new ListView(context);
		footerView = new TextView(context);
		footerView.setText(R.string.loading);
		footerView.setGravity(Gravity.CENTER);
		footerView.setPadding(0, 20, 0, 20);
		footerView.setVisibility(GONE);
		TextView empty = new TextView(context);
		empty.setText(R.string.dynamic_none);
		empty.setGravity(Gravity.CENTER);
		addView(listView, new LayoutParams(-1, 0, 1));
		addView(footerView, new LayoutParams(-1, -2));
		addView(empty, new LayoutParams(-1, 0, 1));
		listView.setEmptyView(empty);
	}

	public void setData(BaseActivity activity, FriendDynamicList list) {
		currentPage = list.pageInfo.currentPage;
		pageCount = list.pageInfo.pageCount;
		loadMoreState.lastPageLoaded = currentPage == pageCount;
		feedItems = list.items;
		adapter = new FeedRowAdapter(activity, feedItems);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);
		activity.actionHandler = this;
	}

	/**
	 * The header's button: page 1 again in place of the feed, from its top.
	 */
	public void onRefresh() {
		if (loading)
			return;
		loading = true;
		listView.setSelection(0);
		footerView.setVisibility(VISIBLE);
		new Thread(new DynamicRefreshTask(this)).start();
	}

	/**
	 * The end of the feed in sight loads the next page; past the last one it only ends the load.
	 */
	public void onScroll(AbsListView view, int first, int visible, int total) {
		if (loading || total == 0 || first + visible < total || !loadMoreState.lastPageLoaded && currentPage >= pageCount)
			return;
		loading = true;
		if (loadMoreState.lastPageLoaded) {
			handler.post(new DynamicLoadEndRunnable(this));
			return;
		}
		footerView.setVisibility(VISIBLE);
		currentPage++;
		new Thread(new DynamicLoadMoreTask(this)).start();
	}

	public void onScrollStateChanged(AbsListView view, int state) {
	}

	public static Context getContext(WeShopFriendDynamicView view) {
		return view.getContext();
	}

	public static Handler getHandler(WeShopFriendDynamicView view) {
		return view.handler;
	}

	public static int getCurrentPage(WeShopFriendDynamicView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopFriendDynamicView view, int page) {
		view.currentPage = page;
	}

	public static int getPageCount(WeShopFriendDynamicView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopFriendDynamicView view, int pageCount) {
		view.pageCount = pageCount;
	}

	public static LoadMoreState getLoadMoreState(WeShopFriendDynamicView view) {
		return view.loadMoreState;
	}

	public static ArrayList<DynamicItem> getFeedItems(WeShopFriendDynamicView view) {
		return view.feedItems;
	}

	public static void setFeedItems(WeShopFriendDynamicView view, ArrayList<DynamicItem> items) {
		view.feedItems = items;
	}

	public static FeedRowAdapter getAdapter(WeShopFriendDynamicView view) {
		return view.adapter;
	}

	/**
	 * The end of a refresh or a load: the footer hides.
	 */
	public static void onLoadComplete(WeShopFriendDynamicView view) {
		view.loading = false;
		view.footerView.setVisibility(GONE);
	}
}
