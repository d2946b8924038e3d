/*
 * Robolectric tests of the shop product page (WeShopDetailPageView) and the pages it opens:
 * pictures, SKU choice, cart, buying, favourites, contacts, comments, the shop home, and cleanup
 * when the page goes away. open sets both host and page, and later helpers read page, so a test
 * must call it, or set both fields itself, before using them. Launches are checked in two ways:
 * assertLaunched matches a "launch type" line in ShadowLog, and started collects the intent a
 * click queued without letting it run. Backend lists are read, and sometimes edited in place, to
 * set up or verify what the page stored.
 */
package cn.zhui.client2973380;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import cn.zhui.client2973380.component.MyBorderTextView;
import cn.zhui.client2973380.view.WeShopDetailPageView;
import unnamed.ActionItem;
import unnamed.CartCountTask;
import unnamed.LoginCheckTask;
import unnamed.UrlBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopProductTest {
	private Host host;
	private WeShopDetailPageView page;

	/**
	 * page is looked up in the new top window after the tap; a test that moves to another product
	 * page has to look it up again.
	 */
	private void open(String label) throws Exception {
		host = Host.start();
		host.waitFor(() -> host.texts().contains(label));
		host.tap(label);
		page = find(host.top().getWindow().getDecorView(), WeShopDetailPageView.class);
	}

	/**
	 * Depth-first and in pre-order: the view itself wins if it matches, otherwise the first match
	 * among its children in order. A leaf that does not match ends the loop at once and returns
	 * null. For example, a decor view holding a LinearLayout that holds the page returns the page
	 * from the second level down. UserPagesTest uses this helper too.
	 */
	static <T> T find(View view, Class<T> type) {
		if (type.isInstance(view))
			return type.cast(view);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null)
				return found;
		}
		return null;
	}

	/**
	 * Null until a toast has been shown, and again after ShadowToast.reset.
	 */
	private String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	private void expectToast(String text) throws Exception {
		// text.equals(null) is false, so polling before any toast appears simply keeps waiting.
		host.waitFor(() -> text.equals(toast()));
	}

	private TextView text(int id) {
		return (TextView) page.findViewById(id);
	}

	/**
	 * Column views are searched before row views, so a label present in both resolves to the
	 * column view. A missing label fails with an AssertionError that names it.
	 */
	private MyBorderTextView option(String label) {
		MyBorderTextView[] all = WeShopDetailPageView.getRowViews(page);
		for (MyBorderTextView view : WeShopDetailPageView.getColumnViews(page))
			if (view.getText().toString().equals(label))
				return view;
		for (MyBorderTextView view : all)
			if (view.getText().toString().equals(label))
				return view;
		throw new AssertionError(label);
	}

	/**
	 * Taps label and checks what it launched, then returns to the page (the screens of some types
	 * come with other parts).
	 */
	private void assertLaunched(String label, int type, String params) throws Exception {
		// The log is cleared first so that only lines written during this tap can match.
		org.robolectric.shadows.ShadowLog.clear();
		host.tap(label);
		boolean found = false;
		for (org.robolectric.shadows.ShadowLog.LogItem log : org.robolectric.shadows.ShadowLog.getLogs())
			found |= log.msg.startsWith("launch type " + type + " ") && log.msg.endsWith(" " + params);
		assertTrue(label + " launches " + type + " " + params, found);
		// Any dialog the launch left open is closed so the next tap reaches the screen.
		if (host.dialog() != null)
			host.dialog().dismiss();
		// The test goes back unless the top activity is still the page's class with an item of
		// type 220, so the product page is on top again afterwards.
		if (host.top().getClass() != page.getContext().getClass() || topItem().type != 220)
			back();
	}

	private ActionItem topItem() {
		// This is null when the top intent has no "ActionItem" extra, and callers that read .type
		// would then throw.
		return (ActionItem) host.top().getIntent().getSerializableExtra("ActionItem");
	}

	/** clicks without letting the host start what the click starts */
	private Intent started(int id) {
		// The click only queues its intent, which started() reads back without the host running
		// it.
		page.findViewById(id).performClick();
		return started();
	}

	private Intent started() {
		// Takes the activity's next started-for-result record first, then returns the
		// application's next started intent. Both stay as records and nothing is launched.
		shadowOf(host.top()).getNextStartedActivityForResult();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static JSONObject user() throws Exception {
		// The user whose LoginStr equals UrlBuilder.loginString, meaning the logged-in one; tests
		// compare its ID with the UserID of stored lines.
		return Backend.find(Backend.list("start", "Users"), "LoginStr", UrlBuilder.loginString);
	}

	@Test
	public void picturesStepByThemselvesAndOpen() throws Exception {
		open("Green tea");
		assertEquals("Spring green tea", text(R.id.detail_title).getText().toString());
		// The gallery reaching position 1 without any input shows that it steps by itself.
		host.waitFor(() -> WeShopDetailPageView.getGallery(page).getSelectedItemPosition() == 1);
		WeShopDetailPageView.getGallery(page).performItemClick(null, 0, 0);
		Intent album = started();
		assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
		// The album receives all three picture paths as "piclist".
		assertEquals(3, album.getStringArrayExtra("piclist").length);
		host.tap("Pictures");
		assertEquals(200002, topItem().type);
		assertEquals(2, ((ViewGroup) find(host.top().getWindow().getDecorView(), android.widget.ScrollView.class)
				.getChildAt(0)).getChildCount());
	}

	@Test
	public void skuOptionsSetStockPriceAndTotal() throws Exception {
		open("Green tea");
		host.tap("Add to cart");
		// With no option chosen, the first "Add to cart" opens the SKU panel instead of adding
		// anything.
		assertTrue(WeShopDetailPageView.getSkuPanel(page).isShown());
		host.tap("250 g");
		// Choosing 250 g disables Bag because no SKU combines the two.
		assertFalse("250 g has no bag", option("Bag").isEnabled());
		host.tap("Tin");
		assertEquals("In stock: 3", text(R.id.detail_stock).getText().toString());
		assertEquals("¥55.00", text(R.id.detail_total).getText().toString());
		assertEquals(103, WeShopDetailPageView.getSkuId(page));
		for (int i = 0; i < 4; i++)
			host.tap("+");
		// Four "+" taps from a count of 1 stop at the stock of 3, so the total is 3 × ¥55.00 =
		// ¥165.00.
		assertEquals("the count stops at the stock", 3, WeShopDetailPageView.getCountPicker(page).getValue());
		assertEquals("¥165.00", text(R.id.detail_total).getText().toString());
		host.tap("100 g");
		assertEquals("In stock: 5", text(R.id.detail_stock).getText().toString());
		assertEquals("¥75.00", text(R.id.detail_total).getText().toString());
		host.tap("Tin");
		// Tapping the chosen Tin again clears the SKU to -1. The total keeps its last value and
		// Bag is enabled again.
		assertEquals("a re-tap clears", -1, WeShopDetailPageView.getSkuId(page));
		assertEquals("¥75.00", text(R.id.detail_total).getText().toString());
		assertTrue(option("Bag").isEnabled());
	}

	@Test
	public void singleSpecOptionWithoutSkuIsDisabled() throws Exception {
		open("Tea shop");
		host.tap("Keemun black tea");
		page = find(host.top().getWindow().getDecorView(), WeShopDetailPageView.class);
		// 200 g is disabled before the panel is ever opened because this product has no SKU for
		// it.
		assertFalse(option("200 g").isEnabled());
		host.tap("Add to cart");
		host.tap("100 g");
		assertEquals("In stock: 4", text(R.id.detail_stock).getText().toString());
		assertEquals("¥55.00", text(R.id.detail_total).getText().toString());
	}

	@Test
	public void addToCartStoresTheLineOrShowsWhyNot() throws Exception {
		open("Green tea");
		host.tap("Add to cart");
		// The second tap, with no option chosen, is refused with the toast rather than adding a
		// line.
		host.tap("Add to cart");
		expectToast("Please choose a specification");
		host.tap("100 g");
		host.tap("Bag");
		host.tap("+");
		host.tap("Add to cart");
		expectToast("Added to cart");
		assertEquals("1", text(R.id.detail_cart_badge).getText().toString());
		JSONObject line = Backend.list("cart", "Lines").getJSONObject(0);
		assertEquals(102, line.getInt("SkuID"));
		// One "+" raises the count from 1 to 2, so the stored line has Num 2 for SKU 102.
		assertEquals(2, line.getInt("Num"));
		assertEquals(user().getInt("ID"), line.getInt("UserID"));
		// The JSONObject is the one held in Backend's list, so raising Num to 9 changes the stored
		// cart, and the next add is refused on stock.
		line.put("Num", 9);
		host.tap("Add to cart");
		expectToast("Only 10 left in stock");
		Backend.stop();
		// The toast is reset so that the wait below sees only a toast from the failed add made
		// while the backend was down.
		ShadowToast.reset();
		host.tap("Add to cart");
		Backend.start();
		host.waitFor(() -> toast() != null);
		// The failed add leaves the cart with its single line.
		assertEquals(1, Backend.list("cart", "Lines").length());
	}

	@Test
	public void buyNowNeedsLoginThenConfirmsTheOrder() throws Exception {
		open("Green tea");
		host.tap("Buy now");
		host.tap("100 g");
		host.tap("Tin");
		host.tap("+");
		// main.loggedIn is a static flag. It is set to true again before the real check so the
		// rest of the flow runs logged in.
		main.loggedIn = false;
		host.tap("Buy now");
		assertEquals(LoginActivity.class, host.top().getClass());
		host.top().finish();
		host.settle();
		main.loggedIn = true;
		// SKU 101 is 100 g with Tin, and the count is 2 after one "+".
		assertLaunched("Buy now", 230, "?ItemID=1&SkuID=101&BuyCount=2");
	}

	@Test
	public void favouritesOfTheItemAndTheShop() throws Exception {
		open("Green tea");
		assertEquals("1", text(R.id.detail_fav_count).getText().toString());
		WeShopDetailPageView.getFavoriteIcon(page).performClick();
		host.waitFor(() -> text(R.id.detail_fav_count).getText().toString().equals("2"));
		assertEquals(2, WeShopDetailPageView.getFavoriteGrid(page).getCount());
		assertEquals(2, Backend.list("shop", "Favorites").length());
		WeShopDetailPageView.getFavoriteIcon(page).performClick();
		host.waitFor(() -> text(R.id.detail_fav_count).getText().toString().equals("1"));
		assertEquals(1, WeShopDetailPageView.getFavoriteGrid(page).getCount());
		// This inserts a favourite for the same user and item behind the page's back, so the next
		// tap meets a duplicate and the page's favorited flag stays false.
		Backend.list("shop", "Favorites").put(new JSONObject().put("UserID", user().getInt("ID")).put("ItemID", 1));
		WeShopDetailPageView.getFavoriteIcon(page).performClick();
		expectToast("Already among your favourites");
		assertFalse(WeShopDetailPageView.getProductInfo(page).item.favorited);

		// The shop favourite toggles the button's label and the entries in ShopFavorites, each
		// step confirmed by its toast.
		host.tap("Favourite shop");
		host.waitFor(() -> host.texts().contains("Unfavourite shop"));
		assertEquals("Shop added to favourites", toast());
		assertEquals(1, Backend.list("shop", "ShopFavorites").length());
		host.tap("Unfavourite shop");
		host.waitFor(() -> host.texts().contains("Favourite shop"));
		assertEquals("Shop removed from favourites", toast());
		assertEquals(0, Backend.list("shop", "ShopFavorites").length());
	}

	@Test
	public void contactsAndLinksOfTheShop() throws Exception {
		open("Green tea");
		// Each data URI comes from the shop's contact details; the intents are only read, never
		// run.
		assertEquals("tel:02112345678", started(R.id.detail_call).getData().toString());
		assertEquals("sms:10086", started(R.id.detail_chat).getData().toString());
		assertEquals("mailto:tea@example.com", started(R.id.detail_chat2).getData().toString());
		assertEquals("http://127.0.0.1:8642/weshop/item/WsCommentPage.aspx?ItemID=1",
				started(R.id.detail_all_comments).getData().toString());
		// Logged out, "Contact shop" shows LoginActivity instead of contacting, and the flag is
		// restored after that screen is closed.
		main.loggedIn = false;
		host.tap("Contact shop");
		assertEquals(LoginActivity.class, host.top().getClass());
		host.top().finish();
		host.settle();
		main.loggedIn = true;
		assertLaunched("Contact", 240, "&toUID=1");
		assertLaunched("Seller's page", 200009, "&hpUid=1");
		host.tap("My orders to pay");
		assertEquals(232, topItem().type);
		assertEquals("FilterType=3", topItem().actionParam);
		back();
		host.tap("Shop home");
		assertTrue(host.texts(), host.texts().contains("Green Tea House"));
		assertEquals("&shopId=1", topItem().actionParam);
	}

	/**
	 * settle after finish lets the activity underneath resume before the next tap.
	 */
	private void back() throws Exception {
		host.top().finish();
		host.settle();
	}

	@Test
	public void tabsAndCommentsOnThePage() throws Exception {
		open("Green tea");
		host.tap("Details");
		assertTrue(host.texts().contains("Picked in early spring, pan-fired by hand."));
		host.tap("Service");
		host.tap("Open");
		assertEquals("ArticleID=3", topItem().actionParam);
		back();
		host.tap("Comments");
		ListView list = WeShopDetailPageView.getCommentList(page);
		// Liking the first comment row works once; a second like is refused with its own toast.
		list.getChildAt(0).findViewById(R.id.count).performClick();
		expectToast("Liked");
		list.getChildAt(0).findViewById(R.id.count).performClick();
		expectToast("You like it already");
		EditText input = WeShopDetailPageView.getCommentInput(page);
		host.tap("Send");
		expectToast("Please write a comment");
		input.setText("Fresh, thanks");
		host.tap("Send");
		assertEquals(2, list.getAdapter().getCount());
		// The new comment is listed above the older one, and the input is cleared after sending.
		assertTrue(host.texts(), host.texts().indexOf("Fresh, thanks") < host.texts().indexOf("Picked this spring"));
		assertEquals("", input.getText().toString());

		page.findViewById(R.id.reply).performClick();
		// Reply fills the input with an "@UserName:" prefix.
		assertEquals("@" + user().getString("UserName") + ":", input.getText().toString());
		input.append(" and to you");
		host.tap("Send");
		JSONArray comments = Backend.list("shop", "Comments");
		// The reply is the last stored comment, and its ReplyID is the ID of the comment stored
		// just before it.
		assertEquals(comments.getJSONObject(comments.length() - 2).getInt("ID"), comments.getJSONObject(comments.length() - 1).getInt("ReplyID"));
		// Without the prefix the comment is sent as a plain one, with ReplyID 0.
		input.setText("no reply any more");
		host.tap("Send");
		assertEquals("the prefix is gone", 0, comments.getJSONObject(comments.length() - 1).getInt("ReplyID"));
		// The list keeps only the latest three comments even though more are stored.
		assertEquals("the latest three", 3, list.getAdapter().getCount());
	}

	@Test
	public void shopHomeByCategoryAndKeyword() throws Exception {
		open("Tea shop");
		assertTrue(host.texts().contains("Tea cup"));
		host.tap("Categories");
		host.tap("Cups");
		assertTrue(host.texts().contains("Glass teapot"));
		assertFalse(host.texts().contains("Spring green tea"));
		host.tap("Categories");
		host.tap("Green tea");
		assertTrue(host.texts().contains("Jasmine green tea"));
		assertFalse(host.texts().contains("Tea cup"));
		((EditText) host.top().findViewById(R.id.shop_keyword)).setText("BLACK");
		host.tap("Search");
		assertTrue(host.texts().contains("Keemun black tea"));
		assertFalse(host.texts().contains("Jasmine green tea"));
		((EditText) host.top().findViewById(R.id.shop_keyword)).setText("coffee");
		host.tap("Search");
		assertTrue(host.texts().contains("No products"));
	}

	@Test
	public void leavingThePageCancelsItsTasks() throws Exception {
		host = Host.start();
		host.waitFor(() -> host.texts().contains("Green tea"));
		// A cart line is stored before the page opens, so the badge shows 1 once the page's cart
		// count arrives.
		Backend.list("cart", "Lines").put(new JSONObject().put("UserID", user().getInt("ID")).put("ItemID", 3).put("SkuID", -1)
				.put("Num", 1));
		host.tap("Green tea");
		page = find(host.top().getWindow().getDecorView(), WeShopDetailPageView.class);
		host.waitFor(() -> text(R.id.detail_cart_badge).getText().toString().equals("1"));
		Activity activity = host.top();
		// The page's tasks are replaced with fresh ones so the test holds references to them.
		// Removing the decor view detaches the page, which must cancel both tasks and stop the
		// scroller thread.
		WeShopDetailPageView.setLoginCheckTask(page, new LoginCheckTask(activity));
		WeShopDetailPageView.setCartCountTask(page, new CartCountTask(activity, null, null));
		Thread scroller = WeShopDetailPageView.getScroller(page);
		activity.getWindowManager().removeViewImmediate(activity.getWindow().getDecorView());
		assertTrue(WeShopDetailPageView.getLoginCheckTask(page).isCancelled());
		assertTrue(WeShopDetailPageView.getCartCountTask(page).isCancelled());
		// The join is bounded at 5 s, so a thread that is still running fails the assertion
		// instead of hanging the test.
		scroller.join(5000);
		assertFalse("the pictures stop stepping", scroller.isAlive());
	}

	@Test
	public void openingThePageAgainAddsNoIdleThreads() throws Exception {
		host = Host.start();
		host.waitFor(() -> host.texts().contains("Green tea"));
		java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
		for (int i = 0; i < 5; i++) {
			host.tap("Green tea");
			back();
		}
		int pools = 0;
		// Only threads new since the snapshot and named "pool-", the default naming of Executors'
		// thread factory, are counted. Five open-and-leave rounds may add at most 3 of them.
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (!before.contains(thread) && thread.getName().startsWith("pool-"))
				pools++;
		assertTrue(pools + " new pool threads", pools <= 3);
	}
}
