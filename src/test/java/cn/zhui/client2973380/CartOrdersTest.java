/*
 * Drives the cart, order confirmation, submit and order screens through a Host running the app
 * against a local Backend whose JSON lists each test edits before acting. start() must run first:
 * it opens the home screen, answers its first dialog and looks up the logged-in user's ID. Helpers
 * then seed cart lines and receivers for that ID, or open a confirmation straight from an action.
 * Assertions read both the screens and the Backend lists, so changing seed prices, stock or
 * shipping moves the expected totals below.
 */
package cn.zhui.client2973380;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import cn.zhui.client2973380.view.WeShopCartView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.UrlBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cart and orders: the cart, the order confirmation with its count and receiver, the submit, the
 * finished order, my order and its logistics.
 */
@RunWith(RobolectricTestRunner.class)
public class CartOrdersTest {
	private Host host;
	/**
	 * ID of the user whose LoginStr matches UrlBuilder.loginString; seeded lines, receivers and
	 * orders carry it so the app counts them as the current user's.
	 */
	private int me;

	@Before
	public void start() throws Exception {
		host = Host.start();
		host.waitFor(() -> host.texts().contains("Cart"));
		// The home screen comes up with a dialog that is answered with OK before any test taps
		// anything.
		host.tap("OK");
		me = Backend.find(Backend.list("start", "Users"), "LoginStr", UrlBuilder.loginString).getInt("ID");
	}

	private void line(int item, int sku, int num, int shop) throws Exception {
		// Appends to the live cart list, taking the next free ID from it; the app only sees the
		// line on its next load, so tests call this before opening the cart or a confirmation.
		JSONArray lines = Backend.list("cart", "Lines");
		lines.put(new JSONObject().put("ID", Backend.nextId(lines, "ID")).put("UserID", me).put("ShopID", shop)
				.put("ItemID", item).put("SkuID", sku).put("Num", num));
	}

	/** the seed address (Guangdong) as the user's default, and one in Zhejiang */
	private void receivers() throws Exception {
		JSONArray all = Backend.list("receivers", "Receivers");
		// The seed receiver is copied through toString, so the new object is separate and putting
		// ID and UserID on it leaves the seed entry untouched.
		JSONObject mine = new JSONObject(all.getJSONObject(0).toString()).put("ID", Backend.nextId(all, "ID")).put("UserID", me);
		// The second copy keeps the same user but is not default, lies in province 3 and has its
		// own name and address, so the confirmation still starts on the first one.
		all.put(mine).put(new JSONObject(mine.toString()).put("ID", Backend.nextId(all, "ID")).put("IsDefault", false).put("ProvinceID", 3)
				.put("ReceiverName", "Li Lei").put("Address", "1 Lake Road"));
	}

	/** the confirmation of n tea cups (12.50, 20 in stock) */
	private void confirm(int n) throws Exception {
		ActionItem item = new ActionItem();
		// Opens the confirmation directly from an action instead of going through the product
		// page.
		item.type = 230;
		item.actionParam = "?ItemID=3&SkuID=-1&BuyCount=" + n;
		ActionLauncher.launch(host.top(), item, null);
		// Either outcome ends the wait, because a count over the stock of 20 is refused with a
		// dialog instead of showing the form, as confirm(21) does below.
		host.waitFor(() -> {
			host.settle();
			return host.texts().contains("Submit order") || host.dialog() != null;
		});
	}

	/**
	 * Reads a TextView on the top screen; an id that is absent or is not a TextView fails the test
	 * with an exception.
	 */
	private String text(int id) {
		return ((android.widget.TextView) host.top().findViewById(id)).getText().toString();
	}

	/**
	 * The confirmation reprices asynchronously after a count or receiver change, so values are
	 * polled rather than read once.
	 */
	private void waitForText(int id, String value) throws Exception {
		host.waitFor(() -> text(id).equals(value));
	}

	@Test
	public void cartGroupsLinesByShopAndTotalsTheChecked() throws Exception {
		// With no seeded lines the cart shows its empty view and hides the list.
		host.tap("Cart");
		assertTrue(host.top().findViewById(R.id.cart_empty).isShown());
		assertFalse(host.top().findViewById(R.id.cart_list).isShown());
		host.tap("Back");
		// Two lines of shop 1 (item 1 with SKU 102 ×2, the tea cup ×1), then shop 2 is added with
		// a 4.00 saucer bought ×3.
		line(1, 102, 2, 1);
		line(3, -1, 1, 1);
		Backend.list("shop", "Shops").put(new JSONObject().put("ID", 2).put("Name", "Cup Corner").put("OwnerID", 1));
		Backend.list("shop", "Products").put(new JSONObject().put("ID", 6).put("ShopID", 2).put("Title", "Saucer")
				.put("Currency", "¥").put("Price", "4.00").put("Stock", 9));
		line(6, -1, 3, 2);
		host.tap("Cart");
		String texts = host.texts();
		// The first group lists the shop, its line count, then each line with its SKU text and
		// count; 2 × 22.00 gives 44.00.
		assertTrue(texts, texts.contains("Green Tea House\n2 items\nSpring green tea\n100 g Bag  ×2\n¥44.00\nTea cup"));
		// Rows are shop headers followed by their lines: 0 is shop 1, 1 and 2 its lines, 3 the
		// second shop, 4 its saucer.
		ListView list = (ListView) host.top().findViewById(R.id.cart_list);
		assertEquals("Cup Corner", ((unnamed.CartItem) list.getItemAtPosition(3)).name);
		assertEquals("Saucer", ((unnamed.CartItem) list.getItemAtPosition(4)).name);
		// Child 1 is the green-tea row; checking it alone gives 44.00. All then adds 12.50 and 3 ×
		// 4.00 for 68.50, and a second All clears every check to 0.00.
		list.getChildAt(1).findViewById(R.id.cart_check).performClick();
		assertEquals("44.00", text(R.id.cart_total));
		host.tap("All");
		assertEquals("68.50", text(R.id.cart_total));
		host.tap("All");
		assertEquals("0.00", text(R.id.cart_total));
	}

	@Test
	public void cartLoadsAgainAfterAnOrderAndShowsARefusal() throws Exception {
		// With no pay types a submitted order is finished without a payment step.
		Backend.data().getJSONObject("payment").put("PayTypes", new JSONArray()); // no payment: done once submitted
		receivers();
		line(3, -1, 2, 1);
		host.tap("Cart");
		host.tap("All");
		host.tap("Tea cup");
		host.waitFor(() -> host.texts().contains("Submit order"));
		host.tap("Submit order");
		host.waitFor(() -> host.texts().contains("Your order has been placed."));
		host.tap("Back");
		host.tap("Back");
		// The order removed the cart line, so after two Backs the reloaded cart is empty and its
		// All toggle shows the off image.
		host.waitFor(() -> host.top().findViewById(R.id.cart_empty).isShown());
		assertEquals(R.drawable.cart_check_off, shadowOf(((android.widget.ImageView) host.top().findViewById(R.id.cart_toggle))
				.getDrawable()).getCreatedFromResId());
		// No seeded user has this LoginStr, so the cart load is refused; the refusal shows both on
		// an in-place reload and on reopening the cart.
		UrlBuilder.loginString = "gone";
		WeShopCartView.reloadCart((WeShopCartView) ((BaseActivity) host.top()).touchLayout.getChildAt(0));
		host.waitFor(() -> host.texts().contains("Please log in first"));
		host.tap("Back");
		host.tap("Cart");
		host.waitFor(() -> host.texts().contains("Please log in first"));
		host.tap("OK");
		// With the backend stopped the cart shows the connect error; finally restarts it even when
		// the wait fails.
		Backend.stop();
		try {
			host.tap("Cart");
			host.waitFor(() -> host.texts().contains(host.top().getString(R.string.error_connect)));
		} finally {
			Backend.start();
		}
	}

	@Test
	public void confirmationShowsItemReceiverShippingPromotionAndTotal() throws Exception {
		receivers();
		host.tap("Green tea");
		host.tap("Buy now");
		host.tap("100 g");
		host.tap("Bag");
		host.tap("+");
		host.tap("+");
		// Choosing 100 g and Bag, then two + taps, buys a count of 3.
		host.tap("Buy now");
		host.waitFor(() -> host.texts().contains("Submit order"));
		String texts = host.texts();
		// The default receiver heads the confirmation, followed by the item, its SKU and the unit
		// price 22.00.
		assertTrue(texts, texts.contains("Demo User\n13800000000\n88 Tianhe Road\nSpring green tea\n100 g Bag\nPrice\n¥22.00\n"));
		assertEquals("3", text(R.id.order_count));
		assertEquals("¥8.00", text(R.id.order_shipping));
		assertEquals("-¥5.00", text(R.id.order_promotion));
		// 3 × 22.00 = 66.00, plus 8.00 shipping to the default receiver's province, minus the 5.00
		// promotion, is 69.00.
		assertEquals("¥69.00", text(R.id.order_total));
		// the pay link is the backend's action
		host.tap("How to pay");
		// The action reaches the new screen as its ActionItem extra.
		assertEquals("How to pay", ((ActionItem) host.top().getIntent().getSerializableExtra("ActionItem")).name);
		host.tap("Back");
		// 21 cups exceed the 20 in stock, so a refusal dialog appears instead of the form.
		confirm(21);
		assertTrue(host.texts(), host.texts().contains("Only 20 left in stock"));
		host.tap("OK");
		// the product page's cart button
		host.tap("Back");
		// Buy now adds no cart line, so the cart is still empty.
		host.tap("Cart");
		assertTrue(host.top().findViewById(R.id.cart_empty).isShown());
	}

	@Test
	public void countChangeAsksThePriceAgainWhenThereIsAReceiver() throws Exception {
		confirm(1);
		// without a receiver the count stays
		host.tap("1");
		host.tap("+");
		host.tap("OK");
		// The count raised to 2 is dropped, because no new price could be asked.
		assertEquals("1", text(R.id.order_count));
		host.tap("Back");
		receivers();
		confirm(1);
		host.tap("1");
		// The count dialog shows the item's stock, 20.
		assertEquals("20", ((android.widget.TextView) host.dialog().findViewById(R.id.buy_count_stock)).getText().toString());
		host.tap("+");
		host.tap("+");
		host.tap("OK");
		waitForText(R.id.order_count, "3");
		assertEquals("-¥5.00", text(R.id.order_promotion));
		// 3 × 12.50 = 37.50, minus 5.00, plus 8.00 to the default receiver, gives 40.50.
		assertEquals("¥40.50", text(R.id.order_total));
		// a refusal of the price keeps the count
		Backend.find(Backend.list("shop", "Products"), "ID", 3).put("Stock", 3);
		host.tap("3");
		host.tap("+");
		host.tap("OK");
		host.waitFor(() -> host.texts().contains("Only 3 left in stock"));
		host.tap("OK");
		assertEquals("3", text(R.id.order_count));
	}

	@Test
	public void countDialogLeftWithCancelOpensAgainOnTheCountInUse() throws Exception {
		confirm(1);
		host.tap("1");
		host.tap("+");
		// Cancel drops the raised count, so the dialog reopens on 1, not 2.
		host.tap("Cancel");
		host.tap("1");
		assertEquals(1, ((cn.zhui.client2973380.component.MyRange) host.dialog().findViewById(R.id.buy_count_range)).getValue());
	}

	@Test
	public void aFirstReceiverIsAddedAndAnotherChosenWithItsShipping() throws Exception {
		confirm(3);
		// Without a receiver there is no shipping yet: 3 × 12.50 − 5.00 = 32.50.
		assertEquals("¥32.50", text(R.id.order_total));
		host.tap("Add a receiver address");
		// The receiver form is opened marked as the user's first address.
		assertTrue(host.top().getIntent().getBooleanExtra("IsFirst", false));
		host.tap("Choose region");
		host.tap("Zhejiang");
		host.tap("Hangzhou");
		host.tap("Xihu");
		((EditText) host.top().findViewById(R.id.receiverAddress)).setText("2 Lake Road");
		((EditText) host.top().findViewById(R.id.receiverName)).setText("Han Meimei");
		((EditText) host.top().findViewById(R.id.receiverMobile)).setText("13900000000");
		((EditText) host.top().findViewById(R.id.receiverPostcode)).setText("310000");
		host.tap("Save");
		host.waitFor(() -> host.texts().contains("Han Meimei"));
		// Shipping to the new Zhejiang receiver is 6.00, so 32.50 + 6.00 = 38.50.
		waitForText(R.id.order_shipping, "¥6.00");
		assertEquals("13900000000", text(R.id.order_receiver_mobile));
		assertEquals("¥38.50", text(R.id.order_total));
		// another: the list, then Guangdong's shipping
		receivers();
		host.tap("Han Meimei");
		host.waitFor(() -> host.texts().contains("Receiver addresses"));
		ListView list = (ListView) host.top().findViewById(R.id.receiverList);
		list.getChildAt(1).findViewById(R.id.add_selectee).performClick();
		host.settle();
		assertTrue(host.texts(), host.texts().contains("Demo User"));
		// The chosen Guangdong address brings 8.00 shipping: 32.50 + 8.00 = 40.50.
		waitForText(R.id.order_shipping, "¥8.00");
		assertEquals("¥40.50", text(R.id.order_total));
	}

	@Test
	public void submitNeedsAnAddressThenMakesTheOrderOnce() throws Exception {
		Backend.data().getJSONObject("payment").put("PayTypes", new JSONArray()); // no payment: done once submitted
		line(3, -1, 2, 1);
		confirm(2);
		host.tap("Submit order");
		assertEquals("\u8bf7\u586b\u5199\u6536\u8d27\u5730\u5740\uff01", ShadowToast.getTextOfLatestToast());
		// The submit without a receiver stops at a toast and makes no order; Orders still holds
		// only its one seed order.
		assertEquals(1, Backend.list("cart", "Orders").length());
		host.tap("Back");
		receivers();
		confirm(2);
		((EditText) host.top().findViewById(R.id.order_comment)).setText("Gift wrap");
		// Kept to check later that going Back past the finished screen returns to this very
		// confirmation.
		BaseActivity confirmation = (BaseActivity) host.top();
		host.tap("Submit order");
		host.waitFor(() -> host.texts().contains("Your order has been placed."));
		JSONObject order = Backend.list("cart", "Orders").getJSONObject(1);
		assertEquals(me, order.getInt("UserID"));
		// 2 × 12.50 + 8.00 shipping = 33.00, with no promotion at this count.
		assertEquals("33.00", order.getString("Total"));
		assertEquals("Gift wrap", order.getString("Comment"));
		// State 4 is given when there is no payment step, against 3 when the order goes on to
		// payment, as checked at the end.
		assertEquals(4, order.getInt("State"));
		// Submitting clears the user's cart line and takes 2 from the tea cup's stock of 20.
		assertEquals(0, Backend.list("cart", "Lines").length());
		assertEquals(18, Backend.find(Backend.list("shop", "Products"), "ID", 3).getInt("Stock"));
		// the finished screen: its result, my orders, home
		host.top().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back on the finished screen sets result code 1 for the screen that opened it.
		assertEquals(1, shadowOf(host.top()).getResultCode());
		host.tap("My orders");
		assertEquals("FilterType=0", ((ActionItem) host.top().getIntent().getSerializableExtra("ActionItem")).actionParam);
		host.tap("Back");
		host.tap("Home");
		assertTrue(host.top() instanceof main);
		host.top().finish();
		host.settle();
		host.tap("Back");
		// Home opened main above the rest; finishing it and going Back lands on the same
		// confirmation instance.
		assertEquals(confirmation, host.top());
		// the same confirmation again
		host.tap("Submit order");
		// A second submit of the same confirmation is refused by the backend.
		host.waitFor(() -> host.texts().contains("This order was sent already; confirm it again"));
		host.tap("OK");
		// with pay types the order goes on to payment
		Backend.list("payment", "PayTypes").put(new JSONObject().put("Name", "Alipay").put("Type", 1));
		confirm(1);
		host.tap("Submit order");
		host.waitFor(() -> host.top() instanceof WeShopPayActivity);
		// Order IDs follow the seed 1001, so after 1002 this third order is 1003 and its TID is
		// passed to the pay screen.
		assertEquals(1003, host.top().getIntent().getLongExtra("TID", 0));
		assertEquals(3, Backend.list("cart", "Orders").getJSONObject(2).getInt("State"));
	}

	@Test
	public void ordersButtonListsTheUsersOrdersOfAStateThatOpenTheirPage() throws Exception {
		Backend.data().getJSONObject("payment").put("PayTypes", new JSONArray()); // no payment: waiting for shipment
		receivers();
		confirm(2);
		host.tap("Submit order");
		host.waitFor(() -> host.texts().contains("Your order has been placed."));
		host.tap("My orders");
		String texts = host.texts();
		// My orders lists only this user's orders: the new 1002, not the seed 1001 of another
		// user.
		assertTrue(texts, texts.contains("Order 1002 Tea cup ×2 ¥33.00 Waiting for shipment") && !texts.contains("1001"));
		host.tap("View");
		host.waitFor(() -> host.texts().contains("Logistics"));
		// View opens the order's page for its TID.
		assertEquals("TID=1002", ((ActionItem) host.top().getIntent().getSerializableExtra("ActionItem")).actionParam);
		ActionItem toPay = new ActionItem();
		toPay.type = 232;
		toPay.actionParam = "FilterType=3";
		// Type 232 with FilterType=3 loads a list no order of this user falls into, shown as the
		// empty-list text.
		new unnamed.FilterLoadTask(host.top(), toPay, 0, null, null, null).execute();
		host.waitFor(() -> host.texts().contains("Nothing in this list"));
	}

	@Test
	public void myLastOrderAndItsLogistics() throws Exception {
		host.tap("My last order");
		// The seed order belongs to another user at first, so this user has none.
		host.waitFor(() -> host.texts().contains("You have no orders yet"));
		host.tap("OK");
		// Giving the seed order to this user makes it their last order.
		Backend.list("cart", "Orders").getJSONObject(0).put("UserID", me);
		host.tap("My last order");
		host.waitFor(() -> host.texts().contains("Order 1001"));
		String texts = host.texts();
		// The order page shows state, line with unit price and count, total, and the receiver's
		// region and address joined by spaces.
		assertTrue(texts, texts.contains("Shipped") && texts.contains("Tea cup") && texts.contains("¥12.50 ×2")
				&& texts.contains("¥33.00") && texts.contains("Guangdong Guangzhou Tianhe 88 Tianhe Road"));
		host.tap("Logistics");
		texts = host.texts();
		assertTrue(texts, texts.contains("Logistics of order 1001\nHangzhou sorting centre\n2026-12-02 08:05\nShipped\n"
				+ "Payment received"));
		// The logistics screen's root holds its list as child 1, with three entries.
		assertEquals(3, ((ListView) ((android.view.ViewGroup) ((BaseActivity) host.top()).touchLayout.getChildAt(0))
				.getChildAt(1)).getCount());
	}
}
