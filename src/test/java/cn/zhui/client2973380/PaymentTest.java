/*
 * Robolectric tests of the pay flow, each run against a freshly started Host. start() waits for
 * the home, taps OK and records the logged-in user's backend ID. submit() adds a receiver for that
 * user, opens the order confirmation for item 3 and submits it, returning the pay screen. Tests
 * tap pay types and read the dialogs, and make payment checks pass by setting an order's State in
 * the backend. unpaid() resets PayAuthenticator after each test, so a paid answer set in one test
 * never carries into the next.
 */
package cn.zhui.client2973380;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.Backend;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.PayAuthenticator;
import unnamed.UrlBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Payment: an order submitted goes to its pay types; each payer stand-in answers unpaid, and only
 * the test's own call makes the Alipay-style one answer paid; the UMS plug-in download; the check
 * of a payment; the home's pay item and the pay list.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
	private Host host;
	/**
	 * Backend ID of the user whose LoginStr equals UrlBuilder.loginString; rows added for this
	 * user use it as UserID.
	 */
	private int me;

	@Before
	public void start() throws Exception {
		host = Host.start();
		host.waitFor(() -> host.texts().contains("Cart"));
		host.tap("OK");
		me = Backend.find(Backend.list("start", "Users"), "LoginStr", UrlBuilder.loginString).getInt("ID");
	}

	@After
	public void unpaid() {
		PayAuthenticator.answerPaid(false);
	}

	/** one tea cup (12.50, shipping 8.00) ordered from its confirmation: the pay screen */
	private WeShopPayActivity submit() throws Exception {
		JSONArray all = Backend.list("receivers", "Receivers");
		// Copies receiver 0 by a string round trip, giving an independent object that then gets ID
		// 2 and this user's ID, so the confirmation has an address for this user.
		all.put(new JSONObject(all.getJSONObject(0).toString()).put("ID", 2).put("UserID", me));
		ActionItem item = new ActionItem();
		item.type = 230;
		// Type 230 with ItemID 3, SkuID -1 and BuyCount 1 opens the confirmation for a single
		// item.
		item.actionParam = "?ItemID=3&SkuID=-1&BuyCount=1";
		ActionLauncher.launch(host.top(), item, null);
		host.waitFor(() -> host.texts().contains("Submit order"));
		host.tap("Submit order");
		host.waitFor(() -> host.top() instanceof WeShopPayActivity);
		return (WeShopPayActivity) host.top();
	}

	/**
	 * Finds the backend order row with this TID; tests edit it in place, for example setting State
	 * 4 so that checks see the order as paid.
	 */
	private JSONObject order(int tid) throws Exception {
		return Backend.find(Backend.list("cart", "Orders"), "TID", tid);
	}

	/** the next activity started outside the app (no component), taken off the host's queue */
	private Intent started(android.app.Activity from) {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(from).getNextStartedActivityForResult();
		return shadowOf(app).getNextStartedActivity();
	}

	private void waitForDialog(String text) throws Exception {
		host.waitFor(() -> host.dialog() != null && host.texts().contains(text));
	}

	@Test
	public void aSubmittedOrderIsPaidThroughAlipayOnlyWhenThePayerSaysSo() throws Exception {
		WeShopPayActivity pay = submit();
		// A pay screen opened by submitting an order carries ResultCode 0, whereas one opened from
		// the home pay item carries 60235.
		assertEquals(0, pay.getIntent().getIntExtra("ResultCode", 0));
		assertTrue(host.texts(), host.texts().contains("Order 1002\nChoose a payment method\nAlipay\nUnionPay\n"
				+ "Alipay on the web\nUnionPay on the web\nUMS pay\n"));
		host.tap("Alipay");
		waitForDialog("The payment was cancelled; the order is not paid.");
		host.tap("OK");
		assertEquals(pay, host.top());
		PayAuthenticator.answerPaid(true);
		host.tap("Alipay");
		host.waitFor(() -> host.texts().contains("Your order has been placed."));
		// After the paid answer the pay screen's result code is 1, and the screen that follows
		// gets toUID 1.
		assertEquals(1, shadowOf(pay).getResultCode());
		assertEquals(1, host.top().getIntent().getLongExtra("toUID", 0));
	}

	@Test
	public void theUnionPayPluginIsMissingAndCanBeRetried() throws Exception {
		WeShopPayActivity pay = submit();
		host.tap("UnionPay");
		waitForDialog("The UnionPay plug-in could not be started.");
		// Retry fails the same way again; Cancel closes the dialog and leaves the pay screen on
		// top.
		host.tap("Retry");
		waitForDialog("The UnionPay plug-in could not be started.");
		host.tap("Cancel");
		assertNull(host.dialog());
		assertEquals(pay, host.top());
	}

	@Test
	public void aWebPaymentIsConfirmedOnlyOnceTheBackendHasIt() throws Exception {
		WeShopPayActivity pay = submit();
		host.tap("UnionPay on the web");
		// The browser gets the backend's pay page for TID 1002 with PayType 4.
		assertEquals("http://127.0.0.1:8642/weshop/order/WsPayPage.aspx?TID=1002&PayType=4",
				started(pay).getDataString());
		// back from the browser
		pay.onResume();
		waitForDialog("Have you finished paying?");
		host.tap("I have paid");
		waitForDialog("No payment has arrived for this order yet.");
		// Until State is 4 the check answers that no payment has arrived; after it, the order
		// counts as placed and the pay screen finishes.
		order(1002).put("State", 4);
		host.tap("I have paid");
		host.waitFor(() -> host.texts().contains("Your order has been placed."));
		assertTrue(pay.isFinishing());
	}

	@Test
	public void theUmsPluginIsDownloadedThenPaysOutsideTheApp() throws Exception {
		WeShopPayActivity pay = submit();
		host.tap("UMS pay");
		waitForDialog("downloaded over the network. Download it now?");
		host.tap("Download");
		// The download ends by starting an install intent with the APK MIME type, whose data path
		// is the downloaded file read below.
		host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent install = started(pay);
		assertEquals("application/vnd.android.package-archive", install.getType());
		String file = new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8");
		assertTrue(file.startsWith("UMS pay plug-in stand-in, part 0\n"));
		assertNull(host.dialog());
		// now there, the plug-in gets the order's UMS data and answers unpaid
		host.tap("UMS pay");
		waitForDialog("Have you finished paying?");
		host.tap("Pay later");
		host.waitFor(() -> host.texts().contains("Your order is not paid yet."));
		// "Pay later" leaves the order at State 3, unpaid.
		assertEquals(3, order(1002).getInt("State"));
	}

	@Test
	public void withoutNetworkOrWithAPaidOrderNothingIsPaid() throws Exception {
		WeShopPayActivity pay = submit();
		ConnectivityManager connectivity = (ConnectivityManager) pay.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, tapping a pay type only shows a toast and opens no dialog.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		host.tap("Alipay");
		assertEquals("No network: connect to pay.", ShadowToast.getTextOfLatestToast());
		assertNull(host.dialog());
		// the plug-in's host down
		Backend.stop();
		try {
			host.tap("UMS pay");
			host.tap("Download");
			waitForDialog("The UMS pay plug-in could not be downloaded.");
		} finally {
			Backend.start();
		}
		// Cancelling the download error clears the way; with State set to 4, a UnionPay tap
		// reports the order as already paid.
		host.dialog().cancel();
		order(1002).put("State", 4);
		host.tap("UnionPay");
		waitForDialog("Order 1002 is paid already");
	}

	@Test
	public void theHomePayItemAndThePayListPayTheUsersUnpaidOrder() throws Exception {
		host.tap("Orders to pay");
		// With no unpaid order the pay list shows a dialog and finishes once it is dismissed.
		waitForDialog("No order is waiting for payment.");
		PaylistActivity list = (PaylistActivity) host.top();
		host.tap("OK");
		assertTrue(list.isFinishing());
		host.tap("Pay my order");
		host.waitFor(() -> host.top() instanceof WeShopPayActivity);
		WeShopPayActivity pay = (WeShopPayActivity) host.top();
		// Opened from the home pay item, the pay screen carries ResultCode 60235 and offers only
		// the two Alipay types.
		assertEquals(60235, pay.getIntent().getIntExtra("ResultCode", 0));
		assertTrue(host.texts(), host.texts().contains("Your latest order waiting for payment\nChoose a payment method\n"
				+ "Alipay\nAlipay on the web\n"));
		host.tap("Alipay");
		waitForDialog("You have no order waiting for payment");
		host.tap("OK");
		host.tap("Back");
		// Adds an unpaid order (State 3) for this user, so that the pay list shows it.
		Backend.list("cart", "Orders").put(new JSONObject().put("TID", 1002).put("UserID", me).put("State", 3)
				.put("Title", "Tea cup").put("Currency", "¥").put("Total", "20.50"));
		host.tap("Orders to pay");
		host.waitFor(() -> host.texts().contains("Order 1002: Tea cup, ¥20.50"));
		list = (PaylistActivity) host.top();
		host.tap("Order 1002: Tea cup, ¥20.50");
		waitForDialog("The payment was cancelled; the order is not paid.");
		host.tap("OK");
		PayAuthenticator.answerPaid(true);
		host.tap("Order 1002: Tea cup, ¥20.50");
		assertTrue(list.isFinishing());
		// After the paid answer the list finishes with result -1, which is Activity.RESULT_OK.
		assertEquals(-1, shadowOf(list).getResultCode());
		host.tap("Pay my order");
		host.waitFor(() -> host.top() instanceof WeShopPayActivity);
		pay = (WeShopPayActivity) host.top();
		host.tap("Alipay");
		host.waitFor(() -> host.texts().contains("Your order has been placed."));
		// The pay screen returns the same 60235 as its result code.
		assertEquals(60235, shadowOf(pay).getResultCode());
	}
}
