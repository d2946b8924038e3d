/*
 * Robolectric tests of the seller's personal page (WeShopPersonalCenterView) and the account page
 * (WeShopUserInfoView), reached from the home screen through Host. Tests add entries to Backend
 * lists through put, before or between taps, and then check screen texts, badges, feed adapters,
 * the pull panels driven by raw touch events, and the ActionItem of the top activity. start (or
 * open) must run first because it assigns host. page looks up a view class in the top window.
 */
package cn.zhui.client2973380;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import cn.zhui.client2973380.view.WeShopPersonalCenterView;
import cn.zhui.client2973380.view.WeShopUserInfoView;
import unnamed.ActionItem;
import unnamed.DisplayUtil;
import unnamed.FeedItem;
import unnamed.UrlBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserPagesTest {
	private Host host;

	/**
	 * Waiting for "My account" makes sure the home content has loaded before anything is tapped.
	 */
	private void start() throws Exception {
		host = Host.start();
		host.waitFor(() -> host.texts().contains("My account"));
	}

	private void open(String label) throws Exception {
		start();
		host.tap(label);
	}

	/**
	 * Returns null if the type is not in the top window.
	 */
	private <T> T page(Class<T> type) {
		return ShopProductTest.find(host.top().getWindow().getDecorView(), type);
	}

	private static int me() throws Exception {
		return Backend.find(Backend.list("start", "Users"), "LoginStr", UrlBuilder.loginString).getInt("ID");
	}

	/**
	 * Appends to the live Backend list; a page sees the entry only when it next loads.
	 */
	private static void put(String section, String key, JSONObject entry) throws Exception {
		Backend.list(section, key).put(entry);
	}

	private ActionItem topItem() {
		return (ActionItem) host.top().getIntent().getSerializableExtra("ActionItem");
	}

	private void back() throws Exception {
		host.top().finish();
		host.settle();
	}

	/**
	 * Each call sends one event at x 50 with the current uptime straight to the view, so the tests
	 * build a gesture from DOWN, then MOVE, then UP.
	 */
	private static void touch(View view, int action, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 50, y, 0));
	}

	/**
	 * The pull panels move by their top margin, so that is how their position is read; the view
	 * must have LinearLayout.LayoutParams.
	 */
	private static int margin(View view) {
		return ((LinearLayout.LayoutParams) view.getLayoutParams()).topMargin;
	}

	@Test
	public void followThenUnfollowTheSellersShop() throws Exception {
		open("Tea seller");
		// The trailing newline ends the entry, so "Fans 1\n" cannot match "Fans 10".
		assertTrue(host.texts().contains("Fans 0\n"));
		host.tap("Follow TA");
		host.waitFor(() -> host.texts().contains("Fans 1\n"));
		assertTrue(host.texts().contains("Unfavourite shop"));
		// Following stores a ShopFavorites entry for the logged-in user.
		assertNotNull(Backend.find(Backend.list("shop", "ShopFavorites"), "UserID", me()));
		host.tap("Unfavourite shop");
		host.waitFor(() -> host.texts().contains("Fans 0\n"));
		assertTrue(host.texts().contains("Follow TA"));
		assertEquals(0, Backend.list("shop", "ShopFavorites").length());
	}

	@Test
	public void feedPagesDropEntriesWithoutContentAndProductsPair() throws Exception {
		open("Tea seller");
		ListView list = WeShopPersonalCenterView.getContentView(page(WeShopPersonalCenterView.class));
		// 23 entries: page 1 holds the deleted post, page 2 the last three
		assertEquals(19, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("a post without pictures", "Shipping to the islands", ((TextView) row.findViewById(R.id.feed_summary)).getText().toString());
		assertFalse(WeShopPersonalCenterView.getContentView(page(WeShopPersonalCenterView.class)).allLoaded);
		// Selecting the last row, 18, loads the next page, after which allLoaded is true.
		list.setSelection(18);
		host.waitFor(() -> list.getAdapter().getCount() == 22);
		assertTrue(WeShopPersonalCenterView.getContentView(page(WeShopPersonalCenterView.class)).allLoaded);
		host.tap("Products");
		host.waitFor(() -> list.getAdapter().getCount() == 3);
		// Products come two to a row; the last row has no second product, so its right cell is
		// invisible.
		assertEquals(View.INVISIBLE, list.getAdapter().getView(2, null, list).findViewById(R.id.right_cell).getVisibility());
		host.tap("Keemun black tea");
		assertEquals(220, topItem().type);
		assertTrue(host.texts().contains("Keemun black tea"));
	}

	@Test
	public void feedActionOpensItsPageAndTheFollowIsReloadedOnReturn() throws Exception {
		start();
		// A follow by user 1, who is not the logged-in user, gives "Fans 1" and the feed entry
		// "Followed Green Tea House".
		put("shop", "ShopFavorites", new JSONObject().put("UserID", 1).put("ShopID", 1).put("GroupID", 0));
		host.tap("Tea seller");
		assertTrue(host.texts().contains("Fans 1\n"));
		// The depth proves that the feed entry opened exactly one activity.
		int depth = host.depth();
		host.tap("Followed Green Tea House");
		assertEquals(depth + 1, host.depth());
		assertEquals(200009, topItem().type);
		// The test's own follow is added while the page is covered; going back reloads it, which
		// gives "Fans 2" and flips the button.
		put("shop", "ShopFavorites", new JSONObject().put("UserID", me()).put("ShopID", 1).put("GroupID", 0));
		back();
		host.waitFor(() -> host.texts().contains("Fans 2\n"));
		assertTrue(host.texts().contains("Unfavourite shop"));
	}

	@Test
	public void feedRowsComeBackOnlyAsTheirKindAndShowTheirOwnData() throws Exception {
		start();
		put("shop", "ShopFavorites", new JSONObject().put("UserID", 1).put("ShopID", 1).put("GroupID", 0));
		host.tap("Tea seller");
		ListView list = WeShopPersonalCenterView.getContentView(page(WeShopPersonalCenterView.class));
		// down twice and back: the rows further down are laid out again from the top rows' views
		for (int position : new int[] { 6, 12, 0 }) {
			list.setSelection(position);
			host.settle();
		}
		assertTrue(host.texts().contains("Followed Green Tea House"));
		// a favourite has no time: a post's row used for it shows none
		View row = list.getAdapter().getView(1, list.getAdapter().getView(2, null, list), list);
		assertEquals("", ((TextView) row.findViewById(R.id.subtitle)).getText().toString());
	}

	@Test
	public void productOpenedFromThePageReloadsItOnReturn() throws Exception {
		open("Tea seller");
		host.tap("Products");
		host.waitFor(() -> host.texts().contains("Keemun black tea"));
		host.tap("Keemun black tea");
		host.tap("Favourite shop");
		// The test waits for Backend to hold the shop favourite before going back, so the reload
		// on return can see it.
		host.waitFor(() -> Backend.list("shop", "ShopFavorites").length() == 1);
		back();
		host.waitFor(() -> host.texts().contains("Fans 1\n"));
		assertTrue(host.texts().contains("Unfavourite shop"));
	}

	@Test
	public void pulledFarThePanelReloadsElseItSpringsBack() throws Exception {
		open("Tea seller");
		WeShopPersonalCenterView view = page(WeShopPersonalCenterView.class);
		View panel = WeShopPersonalCenterView.getPanelView(view);
		// The touch starts 10 px below the top of the list.
		int top = WeShopPersonalCenterView.getContentView(view).getTop() + 10;
		// At rest the panel sits 150 dp above, hidden by its negative top margin.
		int rest = -DisplayUtil.dpToPx(host.top(), 150);
		assertEquals(rest, margin(panel));
		touch(view, MotionEvent.ACTION_DOWN, top);
		touch(view, MotionEvent.ACTION_MOVE, top + 50);
		assertEquals(View.GONE, WeShopPersonalCenterView.getHintView(view).getVisibility());
		// A 50 px pull moves the panel by 25 px, half the finger's distance, and is too short to
		// show the hint.
		assertEquals(rest + 25, margin(panel));
		// Releasing a short pull shows no progress, and the panel springs back to rest.
		touch(view, MotionEvent.ACTION_UP, top + 50);
		assertEquals(View.GONE, WeShopPersonalCenterView.getProgressView(view).getVisibility());
		host.waitFor(() -> margin(panel) == rest);
		touch(view, MotionEvent.ACTION_DOWN, top);
		// A 240 px pull shows the hint, and releasing it reloads the feed.
		touch(view, MotionEvent.ACTION_MOVE, top + 240);
		assertEquals(View.VISIBLE, WeShopPersonalCenterView.getHintView(view).getVisibility());
		// The post is added before release so that the reload fetches it.
		Backend.list("user", "Posts").put(new JSONObject().put("UserID", 1).put("Time", "2026-12-01 08:00").put("Text", "Fresh post"));
		touch(view, MotionEvent.ACTION_UP, top + 240);
		assertEquals(View.VISIBLE, WeShopPersonalCenterView.getProgressView(view).getVisibility());
		host.waitFor(() -> "Fresh post".equals(((FeedItem) WeShopPersonalCenterView.getContentView(view).getAdapter().getItem(1)).body.summary));
		host.waitFor(() -> margin(panel) == rest && WeShopPersonalCenterView.getProgressView(view).getVisibility() == View.GONE);
	}

	@Test
	public void accountBadgesShowOnlyCountsAboveZeroAndPullRefreshes() throws Exception {
		open("My account");
		WeShopUserInfoView view = page(WeShopUserInfoView.class);
		host.waitFor(() -> WeShopUserInfoView.getLoadingView(view).getVisibility() == View.GONE);
		assertTrue(host.texts().contains("Following 0\nFans 0"));
		assertEquals(View.GONE, WeShopUserInfoView.getFirstBadge(view).getVisibility());
		// Two orders in state 3 give the first badge 2 and the fifth badge shows 1, while the
		// second badge stays hidden at zero.
		for (int status : new int[] { 3, 3, 8, 7 })
			put("cart", "Orders", new JSONObject().put("UserID", me()).put("State", status));
		touch(view, MotionEvent.ACTION_DOWN, 10);
		// A pull from y 10 to 300 on the account page shows its refresh hint, and release reloads
		// the badges.
		touch(view, MotionEvent.ACTION_MOVE, 300);
		assertEquals(View.VISIBLE, WeShopUserInfoView.getRefreshHint(view).getVisibility());
		touch(view, MotionEvent.ACTION_UP, 300);
		host.waitFor(() -> WeShopUserInfoView.getFifthBadge(view).isShown());
		assertEquals("2", WeShopUserInfoView.getFirstBadge(view).getText().toString());
		assertEquals("1", WeShopUserInfoView.getFifthBadge(view).getText().toString());
		assertEquals(View.GONE, WeShopUserInfoView.getSecondBadge(view).getVisibility());
		// After the refresh the header returns to its resting margin of -150 dp.
		host.waitFor(() -> margin(WeShopUserInfoView.getHeaderView(view)) == -DisplayUtil.dpToPx(host.top(), 150));
	}

	@Test
	public void followedShopRowOpensProductsShopLinksAndHomePage() throws Exception {
		start();
		// The follow and the favourite are stored before the account page opens, so its first load
		// shows them.
		put("shop", "ShopFavorites", new JSONObject().put("UserID", me()).put("ShopID", 1).put("GroupID", 0));
		put("shop", "Favorites", new JSONObject().put("UserID", me()).put("ItemID", 2).put("GroupID", 0));
		host.tap("My account");
		WeShopUserInfoView view = page(WeShopUserInfoView.class);
		assertTrue(host.texts().contains("demo\nHome page\nMore\nYou favour\nHangzhou\nSite:\ntea.example.com\nGreen tea"));
		View row = ((LinearLayout) view.findViewById(R.id.ui_follows)).getChildAt(0);
		// The second product slot of the followed shop's row is hidden.
		assertEquals(View.GONE, row.findViewById(R.id.uf_s2).getVisibility());
		row.findViewById(R.id.uf_s1).performClick();
		host.settle();
		assertEquals("Keemun black tea", topItem().name);
		back();
		host.tap("More");
		assertEquals(200010, topItem().type);
		back();
		host.tap("Green tea");
		assertEquals("&shopId=1&CategoryID=11", topItem().actionParam);
		back();
		host.tap("Home page");
		assertEquals("&hpUid=1", topItem().actionParam);
		// Unfollowing from the seller's page makes the account page show "Following 0" again on
		// return.
		host.tap("Unfavourite shop");
		host.waitFor(() -> host.texts().contains("Follow TA"));
		back();
		host.waitFor(() -> host.texts().contains("Following 0"));
	}

	@Test
	public void filtersOpenTheirListAndRefreshOnReturn() throws Exception {
		open("My account");
		WeShopUserInfoView view = page(WeShopUserInfoView.class);
		BaseActivity account = (BaseActivity) host.top();
		host.tap("To ship");
		assertEquals(232, topItem().type);
		assertEquals("FilterType=4", topItem().actionParam);
		back();
		put("cart", "Orders", new JSONObject().put("UserID", me()).put("State", 4));
		// The result callback is called directly with request code 60234, which makes the account
		// page reload its badges.
		account.resultCallback.onActivityResult(60234, 0, null);
		host.waitFor(() -> "1".equals(WeShopUserInfoView.getSecondBadge(view).getText().toString()));
		host.tap("Addresses");
		assertEquals(210, topItem().type);
	}

	@Test
	public void loggingOutInTheOptionsClosesTheAccountPage() throws Exception {
		open("My account");
		int depth = host.depth();
		host.tap("Options");
		assertEquals(OptionListActivity.class, host.top().getClass());
		host.tap("Log out");
		host.tap("OK");
		// Logging out closes the account page beneath the options, leaving main on top one level
		// lower.
		host.waitFor(() -> host.depth() == depth - 1);
		assertEquals(main.class, host.top().getClass());
	}

	@Test
	public void errorsShowAndCloseTheLoadingDialog() throws Exception {
		open("Tea seller");
		WeShopPersonalCenterView view = page(WeShopPersonalCenterView.class);
		JSONObject demo = Backend.find(Backend.list("start", "Users"), "ID", 1);
		// Changing user 1's ID makes the seller lookup fail, and the reload must still close its
		// loading dialog. The change stays in place for the rest of the test.
		demo.put("ID", 99);
		WeShopPersonalCenterView.reload(view);
		host.waitFor(() -> !WeShopPersonalCenterView.getLoadingDialog(view).isShowing());
		back();
		// An unknown LoginStr makes the account page ask for a login.
		Backend.find(Backend.list("start", "Users"), "ID", me()).put("LoginStr", "gone");
		host.tap("My account");
		host.waitFor(() -> host.dialog() != null);
		assertTrue(host.texts().contains("Please log in first"));
		Backend.stop();
		try {
			host.tap("OK");
			host.tap("Tea seller");
			host.waitFor(() -> host.dialog() != null);
			assertTrue(host.texts().contains("Loading failed"));
		} finally {
			// Backend is restarted in finally, so a failed assertion still leaves it running.
			Backend.start();
		}
	}
}
