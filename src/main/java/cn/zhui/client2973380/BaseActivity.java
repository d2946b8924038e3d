/*
 * Builds the shared header and container, then fills the container with views chosen by the
 * intent's extras. onCreate registers the activity as MyApplication.currentContext, wires the
 * header, tip and touch listeners, and reads the ActionItem and InnerItem extras. It adds tabs
 * when asked, then calls showPayload, which tests each known extra key and adds the matching view
 * through showView. Hosted views plug into the activity by setting its public callback fields, and
 * each lifecycle, key, back and result override calls the matching field only while it is
 * non-null. Choosing a tab clears the container and launches that tab's item into it.
 */
package cn.zhui.client2973380;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2973380.component.LayoutRelative;
import cn.zhui.client2973380.view.ActionView;
import cn.zhui.client2973380.view.CShakeView;
import cn.zhui.client2973380.view.CommodityDetailPageView;
import cn.zhui.client2973380.view.ContentShowView;
import cn.zhui.client2973380.view.InnerWebView;
import cn.zhui.client2973380.view.ModulePageView;
import cn.zhui.client2973380.view.PersonDetailPageView;
import cn.zhui.client2973380.view.WeShopCartView;
import cn.zhui.client2973380.view.WeShopCommentListView;
import cn.zhui.client2973380.view.WeShopDetailPageView;
import cn.zhui.client2973380.view.WeShopEvaluationView;
import cn.zhui.client2973380.view.WeShopFinishView;
import cn.zhui.client2973380.view.WeShopFriendDynamicView;
import cn.zhui.client2973380.view.WeShopLogisticView;
import cn.zhui.client2973380.view.WeShopMessageHistroyListView;
import cn.zhui.client2973380.view.WeShopMessageLastListView;
import cn.zhui.client2973380.view.WeShopMyOrderView;
import cn.zhui.client2973380.view.WeShopOrderSubmitView;
import cn.zhui.client2973380.view.WeShopPersonalCenterView;
import cn.zhui.client2973380.view.WeShopReceiverAddressAddView;
import cn.zhui.client2973380.view.WeShopReceiverAddressDetailView;
import cn.zhui.client2973380.view.WeShopReceiverAddressMgtView;
import cn.zhui.client2973380.view.WeShopSelectCityView;
import cn.zhui.client2973380.view.WeShopShopHomeView;
import cn.zhui.client2973380.view.WeShopUserInfoView;
import cn.zhui.client2973380.view.WeiboDetailPageView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActivityResultCallback;
import unnamed.ActivityTouchCallbackImpl;
import unnamed.ActivityTouchListener;
import unnamed.BaseActivityProgressTask;
import unnamed.ButtonClickListener;
import unnamed.FinishClickListener;
import unnamed.HideViewClickListener;
import unnamed.HideViewRunnable;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ListOpenTask;
import unnamed.ListResult;
import unnamed.ProductInfo;
import unnamed.RefreshCallback;
import unnamed.SelectItemClickListener;
import unnamed.ShopHomeInfo;
import unnamed.SimpleTextItemView;
import unnamed.StateSaver;
import unnamed.TouchCallback;

/**
 * Host of every screen: started with the "ActionItem" and one payload extra, it shows the payload's
 * view in its container, under a header with back, title and the screen's own button. With an
 * "InnerItem" the other items of the group are tabs above it.
 */
public class BaseActivity extends Activity {
	public ImageLoader imageLoader = new ImageLoader();
	/**
	 * Both placeholders hold the same bitmap decoded from the app icon in onCreate; subclasses
	 * such as the album read defaultImage.
	 */
	public Bitmap defaultImage;
	public Bitmap defaultAvatar;
	public int screenWidth;
	/**
	 * The hint overlay goes away on a tap on it or on any screen touch (handleTouch); a
	 * HideViewRunnable is also posted 3000 ms after onCreate.
	 */
	public View tipView;
	/** run by the header's right button, which shows only while one is set */
	public RefreshCallback actionHandler;
	/**
	 * Receives every touch event in dispatchTouchEvent before the views do; onCreate sets it to an
	 * ActivityTouchCallbackImpl.
	 */
	public TouchCallback touchHandler;
	/**
	 * The container that every payload view is added to, and the target that selectItem clears and
	 * launches a tab's item into.
	 */
	public LayoutRelative touchLayout;
	/**
	 * Gets each onActivityResult, and on a restart it also restores saved fields when it is an
	 * ActionView.
	 */
	public ActivityResultCallback resultCallback;
	public StateSaver stateSaver;
	private ProgressBar progressBar;
	private TextView titleText;
	private ActionItem item;
	private InnerItem innerItem;
	/**
	 * Tab views, where index i matches item i of innerItem.group.items, so a tab's index selects
	 * its item.
	 */
	private ArrayList tabs = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_activity);
		// Set before the rest of setup so code run while building the views can reach this screen;
		// onResume sets it again after another screen has taken its place.
		MyApplication.currentContext = this;
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
		defaultAvatar = defaultImage;
		titleText = (TextView) findViewById(R.id.titleText);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		touchLayout = (LayoutRelative) findViewById(R.id.layoutRelative);
		touchLayout.setOnTouchListener(new ActivityTouchListener(this));
		touchHandler = new ActivityTouchCallbackImpl(this);
		findViewById(R.id.titleBack).setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.titleRight).setOnClickListener(new ButtonClickListener(this));
		tipView = findViewById(R.id.tipView);
		tipView.setOnClickListener(new HideViewClickListener(this));
		new Handler().postDelayed(new HideViewRunnable(this), 3000);
		// Either extra may be missing; with no ActionItem the title stays as laid out and the
		// payload views receive a null item.
		item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		innerItem = (InnerItem) getIntent().getSerializableExtra("InnerItem");
		if (item != null)
			showTitle(item.name, null);
		if (innerItem != null && innerItem.showTabs)
			showTabs();
		// The payload comes after the tabs, so the selectItem(0, false) in showTabs only marks the
		// first tab and leaves the loading to this call.
		showPayload(getIntent().getExtras());
		new BaseActivityProgressTask(this).execute(new Integer[] { 100, 20 });
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyApplication.currentContext = this;
		// Checked on every resume: the right button shows only while the hosted screen has set
		// actionHandler.
		findViewById(R.id.titleRight).setVisibility(actionHandler == null ? View.GONE : View.VISIBLE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCallback != null)
			resultCallback.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (stateSaver != null)
			stateSaver.saveState(outState);
	}

	/**
	 * Turns the payload extra into its view in the container.
	 */
	private void showPayload(Bundle extras) {
		// Without extras the container stays empty and only the header shows.
		if (extras == null)
			return;
		// The keys are tested one after another, not as else-if, so an intent carrying two payload
		// keys adds two views, the later one on top.
		if (extras.containsKey("ModulePage")) {
			ModulePageView view = new ModulePageView(this);
			view.setup(this, item, (unnamed.ModuleInfo) extras.getSerializable("ModulePage"));
			showView(view);
		}
		if (extras.containsKey("ListInfo"))
			showView(ListOpenTask.createView(this, item, (ListResult) extras.getSerializable("ListInfo")));
		if (extras.containsKey("Shake")) {
			CShakeView view = new CShakeView(this);
			view.setup(this, item);
			showView(view);
		}
		if (extras.containsKey("ApiFormShowList")) {
			ActionView view = new ActionView(this);
			view.bind(this, item, (unnamed.ActionInfo) extras.getSerializable("ApiFormShowList"), 0);
			showView(view);
		}
		// showDetail switches on item.type, so this payload needs the ActionItem extra.
		if (extras.containsKey("HtmlPageInfo"))
			showDetail(item, (unnamed.ActionGroupHolder) extras.getSerializable("HtmlPageInfo"));
		if (extras.containsKey("WebUrl")) {
			InnerWebView view = new InnerWebView(this);
			view.init(this, item, extras.getString("WebUrl"));
			showView(view);
		}
		if (extras.containsKey("ProductInfo")) {
			WeShopDetailPageView view = new WeShopDetailPageView(this);
			view.bind(this, item, (ProductInfo) extras.getSerializable("ProductInfo"));
			showView(view);
		}
		if (extras.containsKey("ShopHomeInfo")) {
			WeShopShopHomeView view = new WeShopShopHomeView(this);
			view.bind(this, item, (ShopHomeInfo) extras.getSerializable("ShopHomeInfo"));
			showView(view);
		}
		if (extras.containsKey("Pictures"))
			showView(WeShopDetailPageView.picturesView(this, (ArrayList) extras.getSerializable("Pictures")));
		if (extras.containsKey("Comment")) {
			WeShopCommentListView view = new WeShopCommentListView(this);
			view.bind(this, item, (unnamed.CommentPage) extras.getSerializable("Comment"));
			showView(view);
		}
		if (extras.containsKey("Evaluation")) {
			WeShopEvaluationView view = new WeShopEvaluationView(this);
			view.bind(this, item);
			showView(view);
		}
		if (extras.containsKey("ShopCartListInfo")) {
			WeShopCartView view = new WeShopCartView(this);
			view.setCartInfo(this, (unnamed.CartResult) extras.getSerializable("ShopCartListInfo"));
			showView(view);
		}
		if (extras.containsKey("WsOrderInfo")) {
			WeShopOrderSubmitView view = new WeShopOrderSubmitView(this);
			view.setOrderInfo(this, (unnamed.OrderConfirmResult) extras.getSerializable("WsOrderInfo"));
			showView(view);
		}
		if (extras.containsKey("buyok"))
			showView(new WeShopFinishView(this));
		if (extras.containsKey("OrderInfo")) {
			WeShopMyOrderView view = new WeShopMyOrderView(this);
			new unnamed.MyOrderViewBinder(view).setOrder((unnamed.OrderInfo) extras.getSerializable("OrderInfo"));
			showView(view);
		}
		if (extras.containsKey("LogisticInfo"))
			showView(new WeShopLogisticView(this, (unnamed.OrderInfo) extras.getSerializable("LogisticInfo")));
		// "ReceiverInfo" holds the address list (type 210) or one address (200004, and 213 with "IsModify")
		if (extras.getSerializable("ReceiverInfo") instanceof unnamed.ReceiverInfoResult) {
			WeShopReceiverAddressMgtView view = new WeShopReceiverAddressMgtView(this);
			view.setup(this, (unnamed.ReceiverInfoResult) extras.getSerializable("ReceiverInfo"));
			showView(view);
		} else if (extras.containsKey("IsModify"))
			showView(new WeShopReceiverAddressAddView(this));
		else if (extras.containsKey("ReceiverInfo"))
			showView(new WeShopReceiverAddressDetailView(this));
		if (extras.containsKey("cityListInfo"))
			showView(new WeShopSelectCityView(this));
		if (extras.containsKey("UserInfo")) {
			WeShopUserInfoView view = new WeShopUserInfoView(this);
			// "PlusParams" is passed as is and is null when absent.
			view.showUserInfo(this, (unnamed.UserInfoResult) extras.getSerializable("UserInfo"), extras.getString("PlusParams"));
			showView(view);
		}
		if (extras.containsKey("HomePage")) {
			WeShopPersonalCenterView view = new WeShopPersonalCenterView(this);
			view.setData(this, item, (unnamed.OrderListResponse) extras.getSerializable("HomePage"));
			showView(view);
		}
		if (extras.containsKey("Message")) {
			WeShopMessageHistroyListView view = new WeShopMessageHistroyListView(this);
			view.setData(this, (unnamed.MessageHistoryList) extras.getSerializable("Message"), item);
			showView(view);
		}
		if (extras.containsKey("LastMsgItemInfo")) {
			WeShopMessageLastListView view = new WeShopMessageLastListView(this);
			view.setData(this, (unnamed.MessageListResult) extras.getSerializable("LastMsgItemInfo"));
			showView(view);
		}
		if (extras.containsKey("FriendDynamicList")) {
			WeShopFriendDynamicView view = new WeShopFriendDynamicView(this);
			view.setData(this, (unnamed.FriendDynamicList) extras.getSerializable("FriendDynamicList"));
			showView(view);
		}
	}

	/**
	 * Adds a view in the container, filling it.
	 */
	public final void showView(View view) {
		// Adds on top of what is already there; only selectItem clears the container first.
		touchLayout.addView(view, new LayoutRelative.LayoutParams(LayoutRelative.LayoutParams.MATCH_PARENT,
				LayoutRelative.LayoutParams.MATCH_PARENT));
	}

	/**
	 * One tab for each item of the InnerItem's group, in group order; each listener carries its
	 * index for selectItem.
	 */
	private void showTabs() {
		LinearLayout tabBar = (LinearLayout) findViewById(R.id.tabBar);
		for (int i = 0; i < innerItem.group.items.size(); i++) {
			SimpleTextItemView tab = new SimpleTextItemView(this, this);
			tab.label.setText(((ActionItem) innerItem.group.items.get(i)).name);
			tab.setOnClickListener(new SelectItemClickListener(this, i));
			tabBar.addView(tab);
			tabs.add(tab);
		}
		findViewById(R.id.tabScroll).setVisibility(View.VISIBLE);
		// The first tab is marked without loading, because onCreate shows the payload itself.
		selectItem(0, false);
	}

	/**
	 * Marks tab index; with load, its item replaces the shown screen.
	 */
	public final void selectItem(int index, boolean load) {
		// Only the tab at index shows its indicator, so an index out of range leaves every
		// indicator hidden.
		for (int i = 0; i < tabs.size(); i++)
			((SimpleTextItemView) tabs.get(i)).indicator.setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
		if (load) {
			// The old screen's views and its header action are dropped before the new item is
			// launched into the same container; otherwise the right button would keep running the
			// previous screen's handler.
			touchLayout.removeAllViews();
			actionHandler = null;
			findViewById(R.id.titleRight).setVisibility(View.GONE);
			ActionLauncher.launchWithMode(this, (ActionItem) innerItem.group.items.get(index), "", innerItem,
					touchLayout);
		}
	}

	/**
	 * Sets the header's title; a listener makes the title tappable.
	 */
	public void showTitle(String title, View.OnClickListener onTitleClick) {
		titleText.setText(title);
		// A null listener leaves any listener that is already set in place.
		if (onTitleClick != null)
			titleText.setOnClickListener(onTitleClick);
	}

	/**
	 * Any touch of the screen hides the tip.
	 */
	public void handleTouch() {
		tipView.setVisibility(View.GONE);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The handler only observes the event; dispatch to the views goes on unchanged.
		if (touchHandler != null)
			touchHandler.onTouch(event);
		return super.dispatchTouchEvent(event);
	}

	public static void setProgressVisible(BaseActivity activity, boolean visible) {
		// Each show or hide starts again from zero, so the values from setProgressValue add up
		// only within one showing.
		activity.progressBar.setProgress(0);
		activity.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public static void setProgressValue(BaseActivity activity, int value) {
		// Adds to the current value: after setProgressVisible(true) and three calls with 20, the
		// bar stands at 60.
		activity.progressBar.incrementProgressBy(value);
	}

	/** run by the back key instead of closing the screen, while set */
	public unnamed.ReloadCallback backHandler;

	@Override
	public void onBackPressed() {
		// While a back handler is set, the back key never closes the screen; the handler decides
		// what happens instead.
		if (backHandler != null)
			backHandler.onReload();
		else
			super.onBackPressed();
	}

	/**
	 * Shows the page a list is at, after the screen's title.
	 */
	public void updatePage(ListResult data) {
		// With item "News" on page 2 of 5 the title reads "News 2/5"; with no item it reads "
		// 2/5". data.paging must be set.
		titleText.setText((item == null ? "" : item.name) + " " + data.paging.currentPage + "/"
				+ data.paging.pageCount);
	}

	/** a map's and the shake's hooks on the screen's life, while set */
	public RefreshCallback resumeCallback;
	/**
	 * Hooks for a map and the shake detector: the resume and start hooks run in onPostResume,
	 * pause and map pause run in onPause, destroy runs in onDestroy, and the restorer runs in
	 * onPostCreate.
	 */
	public RefreshCallback pauseCallback;
	public unnamed.ShakeCallback startCallback;
	public unnamed.MapViewPauser mapPauser;
	public unnamed.MapViewStateRestorer mapRestorer;
	public unnamed.DestroyCallback destroyCallback;

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs only on re-creation, when there is saved state to restore.
		if (mapRestorer != null && savedInstanceState != null)
			mapRestorer.restoreMapState(savedInstanceState);
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		if (resumeCallback != null)
			resumeCallback.onRefresh();
		if (startCallback != null)
			startCallback.onShake();
	}

	@Override
	protected void onPause() {
		// The hooks run before super.onPause so the map and shake stop while the activity is still
		// resumed.
		if (pauseCallback != null)
			pauseCallback.onRefresh();
		if (mapPauser != null)
			mapPauser.pauseMap();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Runs before super.onDestroy, while the hosted views are still attached.
		if (destroyCallback != null)
			destroyCallback.destroy();
		super.onDestroy();
	}

	public void open(ActionItem target, InnerItem innerItem) {
		// Opens target as a new screen through ActionLauncher, unlike selectItem, which loads into
		// this container.
		ActionLauncher.launch(this, target, innerItem);
	}

	/**
	 * A form rebuilt after a restart gets back the fields that its stateSaver saved.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Only an ActionView form gets its fields back; any other result callback is left as it
		// is.
		if (resultCallback instanceof ActionView)
			((ActionView) resultCallback).restoreState(savedInstanceState);
	}

	/** run when the screen is back in front: a detail page loads its data again */
	public unnamed.ReloadCallback reloadHandler;
	/** fills the options menu with a content page's reading menu */
	public unnamed.ContentMenuUpdater menuUpdater;

	/**
	 * The detail view of an item's type, bound to the item's loaded detail: 2 commodity, 3 post,
	 * 301 person, any other an article or HTML page.
	 */
	public final void showDetail(ActionItem item, unnamed.ActionGroupHolder holder) {
		// For example, type 301 builds a PersonDetailPageView bound to holder, and a type with no
		// case, such as 1, falls to ContentShowView. item must not be null.
		switch (item.type) {
		case 2:
			CommodityDetailPageView commodity;
			commodity = new CommodityDetailPageView(this);
			commodity.bind(this, item, holder);
			showView(commodity);
			return;
		case 3:
			WeiboDetailPageView post;
			post = new WeiboDetailPageView(this);
			post.bind(this, item, holder);
			showView(post);
			return;
		case 301:
			PersonDetailPageView person;
			person = new PersonDetailPageView(this);
			person.bind(this, item, holder);
			showView(person);
			return;
		default:
			ContentShowView content;
			content = new ContentShowView(this);
			content.init(this, item, holder);
			showView(content);
		}
	}

	/**
	 * A detail page's result, once loaded and again on the header's button: its title above it.
	 */
	public void applyPageResult(unnamed.ActionGroupHolder result) {
		// Each apply method accepts null and passes null on, which keeps the current title.
		showResultTitle(result == null ? null : result.title);
	}

	public void applyContentInfo(unnamed.ContentShowInfo info) {
		showResultTitle(info == null ? null : info.title);
	}

	public void applyHtmlResult(unnamed.WeiboHtmlResult result) {
		showResultTitle(result == null ? null : result.title);
	}

	public void refresh(unnamed.PersonDetailInfo info) {
		// info.detail must be set; a missing person keeps the current title.
		showResultTitle(info == null || info.detail.person == null ? null : info.detail.person.name);
	}

	private void showResultTitle(String title) {
		// A null or empty title keeps the current one, so a result without a title never blanks
		// the header.
		if (title != null && !title.equals(""))
			showTitle(title, null);
	}

	@Override
	public boolean onPrepareOptionsMenu(android.view.Menu menu) {
		// The hosted content rebuilds the menu every time it opens, before the system shows it.
		if (menuUpdater != null)
			menuUpdater.updateMenu(menu);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// onRestart runs only when a stopped screen comes back, not on the first start, so the
		// reload skips the initial load.
		if (reloadHandler != null)
			reloadHandler.onReload();
	}

	/**
	 * The header of a screen that sets its own: its title (null keeps the item's) and its buttons
	 * (null for none but back).
	 */
	public void initTopBar(String title, ArrayList buttons) {
		// A null title keeps the one shown from the ActionItem.
		if (title != null)
			showTitle(title, null);
	}

	/** told when the screen closes, while set */
	public unnamed.CloseCallback closeCallback;
	/** told each key pressed, while set */
	public unnamed.KeyDownCallback keyDownCallback;

	@Override
	public void finish() {
		// The close hook runs for every finish, including the default back-key path, which calls
		// finish.
		if (closeCallback != null)
			closeCallback.onClose();
		super.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// The callback is only told of the key and cannot consume it; the result comes from the
		// default handling.
		if (keyDownCallback != null)
			keyDownCallback.onKeyDown(keyCode);
		return super.onKeyDown(keyCode, event);
	}

	/** the screen's height in pixels, set by the screens that slide panels over it */
	public int screenHeight;
}
