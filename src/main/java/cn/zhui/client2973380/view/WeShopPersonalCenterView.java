/*
 * Builds a user's home page whose list pages through either the user's feed or the user's
 * products. Loading is done by tasks: fetches and follow changes run on new threads, and reloads
 * are posted to the handler. setData must come first, because it sets the activity and the loading
 * dialog that showList, onScroll and load all use. The tasks share the page state (page,
 * pageCount, items, pairs, adapters, pendingRefresh) through the static accessors below, which
 * take the view as their first argument. Touches go through dispatchTouchEvent into scrollState,
 * while openPanel and setPanelOffset move the pull panel and start a reload.
 */
package cn.zhui.client2973380.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.RoundImageView;
import unnamed.ActionItem;
import unnamed.ApiHelper;
import unnamed.DisplayUtil;
import unnamed.FeedAdapter;
import unnamed.HideViewTask;
import unnamed.LoadingDialog;
import unnamed.LoginResultListener;
import unnamed.OrderListResponse;
import unnamed.PanelTouchListener;
import unnamed.PersonalCenterFeedFetchTask;
import unnamed.PersonalCenterFollowTask;
import unnamed.PersonalCenterProductsFetchTask;
import unnamed.PersonalCenterRefreshTask;
import unnamed.PersonalCenterReloadTask;
import unnamed.PersonalCenterUnfollowTask;
import unnamed.ProductItem;
import unnamed.ProductPair;
import unnamed.ProductPairAdapter;
import unnamed.PullState;

/**
 * A user's home page: the user with the follow button and fans count, then the user's feed or
 * products, a page at a time as the list reaches its end. Pulled down past its top, the page
 * loads its list again.
 */
public class WeShopPersonalCenterView extends LinearLayout implements View.OnClickListener,
		AbsListView.OnScrollListener {
	/**
	 * Set only in setData and null before it, so the constructor must not use it.
	 */
	private BaseActivity activity;
	/**
	 * Bound to the thread that builds the view, so posted tasks run there; background tasks reach
	 * it through getHandler.
	 */
	private Handler handler = new Handler();
	/**
	 * The page's user, with its shop, favorited flag and fans count; setFansCount writes
	 * favoriteCount here and setUserInfo can replace the whole object.
	 */
	private OrderListResponse.UserInfo followState;
	/**
	 * A dialog that is showing also serves as the in-flight flag: onScroll will not request
	 * another page while it is shown.
	 */
	private LoadingDialog loadingDialog;
	private FeedListView listView;
	private View emptyView;
	private View panelView;
	private View hintView;
	private View progressView;
	private TextView followButton;
	private TextView fansLabel;
	private TextView followingLabel;
	private View arrowView;
	private Animation arrowAnim;
	/**
	 * Fed every touch by dispatchTouchEvent, together with whether the list is at its very top.
	 */
	private PullState scrollState = new PullState();
	/** the list shows the products (kid=3) instead of the feed (kid=4) */
	private boolean showProducts;
	/**
	 * The page last requested or loaded: load sets it before fetching, and applyResponse
	 * overwrites it with the server's currentPage.
	 */
	private int page;
	/**
	 * Zero until a response's paging arrives; showList resets it to 0, so onScroll cannot page a
	 * freshly switched list before its first page is in.
	 */
	private int pageCount;
	/**
	 * Rows of the feed; setItems replaces the list object itself, not just its contents.
	 */
	private ArrayList items = new ArrayList();
	/**
	 * Product rows as built by toPairs; the pair adapter is created with whichever list object is
	 * here at that moment.
	 */
	private ArrayList pairs = new ArrayList();
	/**
	 * Null until a task sets it through setFeedAdapter, so the first showList(false) puts no
	 * adapter on the list.
	 */
	private FeedAdapter feedAdapter;
	/**
	 * Created on the first switch to products and kept for every later switch.
	 */
	private ProductPairAdapter pairAdapter;
	/** page 1 goes into the list's adapter rather than a new one */
	private boolean pendingRefresh;
	/**
	 * Read and written only through isWaitingLogin and setWaitingLogin.
	 */
	private boolean waitingLogin;

	/**
	 * Inflates the layout into this view and looks up its parts; nothing is wired until setData.
	 */
	public WeShopPersonalCenterView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.ws_personal_center, this);
		listView = (FeedListView) findViewById(R.id.pc_list);
		emptyView = findViewById(R.id.pc_empty);
		panelView = findViewById(R.id.pc_panel);
		hintView = findViewById(R.id.pc_hint);
		progressView = findViewById(R.id.pc_progress);
		followButton = (TextView) findViewById(R.id.pc_follow);
		fansLabel = (TextView) findViewById(R.id.pc_fans);
		followingLabel = (TextView) findViewById(R.id.pc_following);
		arrowView = findViewById(R.id.pc_arrow);
		// A full turn about the arrow's own centre lasting 600 ms, handed out by getArrowAnim.
		arrowAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		arrowAnim.setDuration(600);
	}

	/**
	 * Shows the user of the page, then loads the feed.
	 */
	public void setData(BaseActivity activity, ActionItem item, OrderListResponse homePage) {
		this.activity = activity;
		// The dialog needs the activity, so it is made here rather than in the constructor.
		loadingDialog = LoadingDialog.create(activity);
		followState = homePage.userInfo;
		activity.showTitle(followState.owner.name, null);
		// Takes over the activity's result callback, so later activity results go to this page's
		// LoginResultListener.
		activity.resultCallback = new LoginResultListener(this);
		((TextView) findViewById(R.id.title)).setText(followState.owner.name);
		// The same 60dp size goes into both the image URL and the target bounds, and the
		// activity's default avatar is used in the meantime.
		activity.imageLoader.loadImage(activity, ApiHelper.buildImageUrl(activity, followState.owner.avatarUrl,
				DisplayUtil.dpToPx(activity, 60), 0), (RoundImageView) findViewById(R.id.avatar), activity.defaultAvatar,
				DisplayUtil.dpToPx(activity, 60), DisplayUtil.dpToPx(activity, 60), null, 0);
		// A user with shop id 0 gets no follow button, since following acts on the shop.
		followButton.setVisibility(followState.shop.id == 0 ? GONE : VISIBLE);
		// When favorited, the button shows only the unfavorite label; otherwise it shows the
		// follow prefix with "TA" appended.
		followButton.setText(getResources().getString(followState.favorited ? R.string.shop_unfavorite
				: R.string.follow_prefix) + (followState.favorited ? "" : "TA"));
		// The follow count comes from the page counts and the fans count from the user info;
		// setFansCount also writes its count back into followState.
		setFollowCount(this, homePage.counts.followCount);
		setFansCount(this, followState.favoriteCount);
		followButton.setOnClickListener(this);
		findViewById(R.id.pc_tab_feed).setOnClickListener(this);
		findViewById(R.id.pc_tab_products).setOnClickListener(this);
		listView.setOnScrollListener(this);
		// Touches on the list also reach PanelTouchListener, which drives the pull panel.
		listView.setOnTouchListener(new PanelTouchListener(this));
		// Starts on the feed tab, and this call also triggers the first load.
		showList(false);
	}

	/**
	 * The follow button follows the user's shop, or stops following it; the tabs switch the list.
	 */
	public void onClick(View view) {
		// The current favorited flag picks the unfollow or follow task, which runs on its own
		// thread; any other click counts as a tab, and anything that is not the products tab means
		// the feed.
		if (view == followButton)
			new Thread(followState.favorited ? (Runnable) new PersonalCenterUnfollowTask(this) : new PersonalCenterFollowTask(this)).start();
		else
			showList(view.getId() == R.id.pc_tab_products);
	}

	/**
	 * Sets the tab selection and the adapter, then resets paging and posts a reload, so the load
	 * starts only after the current click or setData call returns.
	 */
	private void showList(boolean products) {
		showProducts = products;
		findViewById(R.id.pc_tab_feed).setSelected(!products);
		findViewById(R.id.pc_tab_products).setSelected(products);
		if (products && pairAdapter == null)
			pairAdapter = new ProductPairAdapter(this, activity, pairs);
		// feedAdapter can still be null here, which leaves the list without an adapter until a
		// task supplies one.
		listView.setAdapter(products ? pairAdapter : (android.widget.ListAdapter) feedAdapter);
		pageCount = 0;
		handler.post(new PersonalCenterReloadTask(this));
	}

	/**
	 * The next page loads when the list shows its last row.
	 */
	public void onScroll(AbsListView view, int first, int visible, int total) {
		// Every condition must hold: the list has rows, its last row is visible, it is not flagged
		// complete, more pages remain, and no dialog is showing. For example, first 5, visible 6
		// and total 11 on page 1 of 3 loads page 2.
		if (total > 0 && first + visible >= total && !listView.allLoaded && page < pageCount && !loadingDialog.isShowing())
			load(page + 1);
	}

	public void onScrollStateChanged(AbsListView view, int state) {
	}

	/**
	 * Stores the page for the task to read through getCurrentPage, shows the dialog, then fetches
	 * on a new thread from whichever tab is selected at the time of the call.
	 */
	private void load(int page) {
		this.page = page;
		loadingDialog.show();
		new Thread(showProducts ? (Runnable) new PersonalCenterProductsFetchTask(this) : new PersonalCenterFeedFetchTask(this)).start();
	}

	/**
	 * The panel moves with the pull, after the page's scroll state has followed it.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The list counts as at its top when it is empty, or when its first adapter row is visible
		// and not scrolled above its top edge. Tracking happens before dispatch, so the list's
		// touch listener already sees the updated state.
		scrollState.track(event, listView.getFirstVisiblePosition() == 0
				&& (listView.getChildCount() == 0 || listView.getChildAt(0).getTop() >= 0));
		return super.dispatchTouchEvent(event);
	}

	/**
	 * The list of the page, with the flag of its last page.
	 */
	public static class FeedListView extends ListView {
		/**
		 * Never set in this class; once it is true, onScroll stops asking for more pages.
		 */
		public boolean allLoaded;

		/**
		 * This two-argument constructor is the one layout inflation calls, which lets pc_list be
		 * declared as this class.
		 */
		public FeedListView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}
	}

	// ---- the page's state, as its tasks read and set it

	/** loads page 1 of the list again */
	public static void reload(WeShopPersonalCenterView view) {
		// Page 1 refreshes the current adapter when on products (where pairAdapter always exists)
		// or when a feed adapter already exists; otherwise the first feed page still needs a new
		// adapter.
		view.pendingRefresh = view.showProducts || view.feedAdapter != null;
		view.load(1);
	}

	public static BaseActivity getActivity(WeShopPersonalCenterView view) {
		return view.activity;
	}

	/**
	 * Being static, this does not override View.getContext(); it returns the activity given to
	 * setData, which is null before that call.
	 */
	public static Context getContext(WeShopPersonalCenterView view) {
		return view.activity;
	}

	/**
	 * Needs setData first, because followState is null until then.
	 */
	public static OrderListResponse.Owner getUser(WeShopPersonalCenterView view) {
		return view.followState.owner;
	}

	public static int getCurrentPage(WeShopPersonalCenterView view) {
		return view.page;
	}

	public static void setCurrentPage(WeShopPersonalCenterView view, int page) {
		view.page = page;
	}

	public static int getTotalPage(WeShopPersonalCenterView view) {
		return view.pageCount;
	}

	public static void setTotalPage(WeShopPersonalCenterView view, int pageCount) {
		view.pageCount = pageCount;
	}

	public static Handler getHandler(WeShopPersonalCenterView view) {
		return view.handler;
	}

	public static FeedListView getContentView(WeShopPersonalCenterView view) {
		return view.listView;
	}

	public static LoadingDialog getLoadingDialog(WeShopPersonalCenterView view) {
		return view.loadingDialog;
	}

	/**
	 * Keeps a loaded page: its paging and the user's counts.
	 */
	public static void applyResponse(WeShopPersonalCenterView view, OrderListResponse response) {
		// Adopts the server's paging, so page can differ from what load asked for; the fans count
		// is left untouched here.
		view.page = response.paging.currentPage;
		view.pageCount = response.paging.pageCount;
		setFollowCount(view, response.counts.followCount);
	}

	public static ArrayList getItemList(WeShopPersonalCenterView view) {
		return view.items;
	}

	public static void setItems(WeShopPersonalCenterView view, ArrayList items) {
		view.items = items;
	}

	public static FeedAdapter getFeedAdapter(WeShopPersonalCenterView view) {
		return view.feedAdapter;
	}

	public static void setFeedAdapter(WeShopPersonalCenterView view, FeedAdapter adapter) {
		view.feedAdapter = adapter;
	}

	public static ProductPairAdapter getPairAdapter(WeShopPersonalCenterView view) {
		return view.pairAdapter;
	}

	public static boolean isPendingRefresh(WeShopPersonalCenterView view) {
		return view.pendingRefresh;
	}

	public static void setPendingRefresh(WeShopPersonalCenterView view, boolean pending) {
		view.pendingRefresh = pending;
	}

	/**
	 * The products two a row.
	 */
	public static ArrayList toPairs(WeShopPersonalCenterView view, ArrayList products) {
		// An odd count leaves the last pair's right side null: 5 products give 3 pairs, (0,1),
		// (2,3) and (4, null). An empty list gives no pairs.
		ArrayList rows = new ArrayList();
		for (int i = 0; i < products.size(); i += 2) {
			ProductPair pair = new ProductPair(view);
			pair.left = (ProductItem) products.get(i);
			pair.right = i + 1 < products.size() ? (ProductItem) products.get(i + 1) : null;
			rows.add(pair);
		}
		return rows;
	}

	public static void setPairs(WeShopPersonalCenterView view, ArrayList pairs) {
		view.pairs = pairs;
	}

	public static ArrayList getPairs(WeShopPersonalCenterView view) {
		return view.pairs;
	}

	public static View getEmptyView(WeShopPersonalCenterView view) {
		return view.emptyView;
	}

	public static OrderListResponse.UserInfo getFollowState(WeShopPersonalCenterView view) {
		return view.followState;
	}

	public static void setUserInfo(WeShopPersonalCenterView view, OrderListResponse.UserInfo userInfo) {
		view.followState = userInfo;
	}

	public static TextView getFansLabel(WeShopPersonalCenterView view) {
		return view.fansLabel;
	}

	public static TextView getFollowButton(WeShopPersonalCenterView view) {
		return view.followButton;
	}

	public static View getArrowView(WeShopPersonalCenterView view) {
		return view.arrowView;
	}

	public static Animation getArrowAnim(WeShopPersonalCenterView view) {
		return view.arrowAnim;
	}

	public static boolean isWaitingLogin(WeShopPersonalCenterView view) {
		return view.waitingLogin;
	}

	public static void setWaitingLogin(WeShopPersonalCenterView view, boolean waiting) {
		view.waitingLogin = waiting;
	}

	public static void setFollowCount(WeShopPersonalCenterView view, int count) {
		// The label is its string resource, then a space, then the count.
		view.followingLabel.setText(view.getResources().getString(R.string.following_label) + " " + count);
	}

	public static void setFansCount(WeShopPersonalCenterView view, int count) {
		// Keeps followState's count equal to the number shown in the label.
		view.followState.favoriteCount = count;
		view.fansLabel.setText(view.getResources().getString(R.string.fans_label) + " " + count);
	}

	public static PullState getScrollState(WeShopPersonalCenterView view) {
		return view.scrollState;
	}

	/**
	 * Pulled far enough: the list loads again, with the panel's progress shown a while.
	 */
	public static void openPanel(WeShopPersonalCenterView view) {
		// Swaps the hint for the progress view, posts the refresh, and runs HideViewTask 1000 ms
		// later whether or not the refresh has finished.
		view.hintView.setVisibility(GONE);
		view.progressView.setVisibility(VISIBLE);
		view.handler.post(new PersonalCenterRefreshTask(view));
		view.handler.postDelayed(new HideViewTask(view), 1000);
	}

	public static View getProgressView(WeShopPersonalCenterView view) {
		return view.progressView;
	}

	public static View getHintView(WeShopPersonalCenterView view) {
		return view.hintView;
	}

	public static View getPanelView(WeShopPersonalCenterView view) {
		return view.panelView;
	}

	/**
	 * Moves the panel by step, not above its resting place (150dp above the page).
	 */
	public static void setPanelOffset(WeShopPersonalCenterView view, int step) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.panelView.getLayoutParams();
		// Adds step to topMargin, bounded below at minus 150dp with no upper bound. For example,
		// if 150dp is 300 px, a margin of -280 moved by -50 ends at -300 rather than -330.
		params.topMargin = Math.max(-DisplayUtil.dpToPx(view.activity, 150), params.topMargin + step);
		// Setting the params back is what makes the panel lay out again with the new margin.
		view.panelView.setLayoutParams(params);
	}

	public static int getPanelWidth(WeShopPersonalCenterView view) {
		// The width is 0 before layout, so this falls back to the activity's screen width until
		// then.
		return view.listView.getWidth() > 0 ? view.listView.getWidth() : view.activity.screenWidth;
	}
}
