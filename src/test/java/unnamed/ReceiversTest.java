/*
 * Exercises the receiver address screens against the in-process backend's receivers tables:
 * listing, adding with field checks, editing, choosing the default, and picking a region. start()
 * launches the app, dismisses the start dialog and looks up the logged-in user's ID by the current
 * login string. seedTwo uses that ID to give copied addresses to this user. Helpers type into
 * EditTexts and reach into rows of receiverList by their shown position, so a test's row index
 * names the row as laid out on screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import cn.zhui.client2973380.Host;
import cn.zhui.client2973380.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Receiver addresses: the list, add and modify, detail and default, the region picker.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
	private Host host;
	/**
	 * The backend ID of the logged-in user, found by the current login string.
	 */
	private int me;

	@Before
	public void start() throws Exception {
		host = Host.start();
		host.waitFor(() -> host.texts().contains("My addresses"));
		host.tap("OK");
		me = Backend.find(Backend.list("start", "Users"), "LoginStr", UrlBuilder.loginString).getInt("ID");
	}

	private JSONArray receivers() throws Exception {
		return Backend.list("receivers", "Receivers");
	}

	/** two addresses of the user, the first the default */
	private void seedTwo() throws Exception {
		// Copies the seeded first address through toString, so the changes do not touch the
		// original, then gives the copy ID 2 and this user.
		JSONObject first = new JSONObject(receivers().getJSONObject(0).toString()).put("ID", 2).put("UserID", me);
		// The second copy, ID 3, is the non-default one; put returns the array, so both addresses
		// are appended in one chain.
		receivers().put(first).put(new JSONObject(first.toString()).put("ID", 3).put("IsDefault", false)
				.put("ReceiverName", "Li Lei").put("Address", "9 Second Street")
				.put("FullAddress", "Guangdong Guangzhou Tianhe 9 Second Street"));
	}

	private void type(int id, String text) {
		((EditText) host.top().findViewById(id)).setText(text);
	}

	private View row(int index, int id) {
		// ListView.getChildAt counts laid-out children, so index means visible position, not
		// adapter position.
		return ((ListView) host.top().findViewById(R.id.receiverList)).getChildAt(index).findViewById(id);
	}

	/**
	 * Opens the picker and taps each level in turn: province, then city, then district.
	 */
	private void pick(String... regions) throws Exception {
		host.tap("Choose region");
		for (String region : regions)
			host.tap(region);
	}

	@Test
	public void listMarksTheDefaultAndUseReturnsTheAddress() throws Exception {
		seedTwo();
		host.tap("My addresses");
		String texts = host.texts();
		assertTrue(texts, texts.contains("Guangdong Guangzhou Tianhe 9 Second Street") && texts.contains("Li Lei"));
		assertEquals(2, ((ListView) host.top().findViewById(R.id.receiverList)).getCount());
		// Only the first row, the seeded default, shows the default mark.
		assertEquals(View.VISIBLE, row(0, R.id.add_default).getVisibility());
		assertEquals(View.GONE, row(1, R.id.add_default).getVisibility());
		// picking for a screen that waits for it
		host.tap("Back");
		ActionItem item = new ActionItem();
		item.keepHistory = true;
		// Runs the task directly with keepHistory set, so the list opens as a picker for a screen
		// that waits for the result.
		new ReceiverMgtLoadTask(host.top(), item, 1, null, null, null).execute();
		// Settles on each poll until exactly two screens are stacked.
		host.waitFor(() -> {
			host.settle();
			return host.depth() == 2;
		});
		// Held so its result can still be read after the click.
		Activity list = host.top();
		row(1, R.id.add_selectee).performClick();
		host.settle();
		// Choosing row 1 sets result code 10002 and returns the chosen address, ID 3, as a
		// serializable extra.
		assertEquals(10002, shadowOf(list).getResultCode());
		assertEquals(3, ((ReceiverInfo) shadowOf(list).getResultIntent().getSerializableExtra("ReceiverInfo")).id);
	}

	@Test
	public void addChecksTheFieldsAndTheFirstAddressIsTheDefault() throws Exception {
		host.tap("My addresses");
		host.tap("Add address");
		// Save with nothing filled is refused locally by a toast, and the region is checked first.
		host.tap("Save");
		assertEquals("Choose the province, city and district", ShadowToast.getTextOfLatestToast());
		pick("Guangdong", "Guangzhou", "Yuexiu");
		assertTrue(host.texts(), host.texts().contains("Guangdong\nGuangzhou\nYuexiu"));
		host.tap("Save");
		// The street address is checked only after a full region is chosen.
		assertEquals("Enter the street address", ShadowToast.getTextOfLatestToast());
		type(R.id.receiverAddress, "1 Long Street");
		type(R.id.receiverName, "  ");
		type(R.id.receiverMobile, "13900000000");
		type(R.id.receiverPostcode, "510000");
		host.tap("Save");
		// a name of blanks passes here, the backend refuses it
		host.waitFor(() -> host.texts().contains("The receiver's name is empty"));
		host.tap("OK");
		type(R.id.receiverName, "Han Meimei");
		host.tap("Save");
		// After the backend accepts the address, the list shows it with the full address built
		// from region and street.
		host.waitFor(() -> host.texts().contains("Guangdong Guangzhou Yuexiu 1 Long Street"));
		JSONObject added = Backend.find(receivers(), "ReceiverName", "Han Meimei");
		assertEquals(me, added.getInt("UserID"));
		// 212 is the seeded district ID reached by the pick above; as the user's first address,
		// this one becomes the default.
		assertEquals(212, added.getInt("DistrictID"));
		assertTrue(added.getBoolean("IsDefault"));
		assertEquals(View.VISIBLE, row(0, R.id.add_default).getVisibility());
	}

	@Test
	public void detailEditsAndMakesTheOnlyDefault() throws Exception {
		seedTwo();
		host.tap("My addresses");
		// Tapping the phone field of row 1 opens that address's detail.
		row(1, R.id.add_phone).performClick();
		host.settle();
		String texts = host.texts();
		for (String field : new String[] { "Guangdong", "Guangzhou", "Tianhe", "9 Second Street", "Li Lei", "13800000000", "510620" })
			assertTrue(field, texts.contains(field));
		host.tap("Edit");
		assertEquals("9 Second Street", ((TextView) host.top().findViewById(R.id.receiverAddress)).getText().toString());
		type(R.id.receiverAddress, "10 New Street");
		host.tap("Save");
		host.waitFor(() -> host.texts().contains("10 New Street"));
		// The backend rebuilds FullAddress from the region names and the new street.
		assertEquals("Guangdong Guangzhou Tianhe 10 New Street", Backend.find(receivers(), "ID", 3).getString("FullAddress"));
		// Setting the default returns to the list. The backend clears the old default, and the
		// wait covers the list redrawing its marks.
		host.tap("Set as default");
		host.waitFor(() -> host.texts().contains("Receiver addresses"));
		assertTrue(Backend.find(receivers(), "ID", 3).getBoolean("IsDefault"));
		assertFalse(Backend.find(receivers(), "ID", 2).getBoolean("IsDefault"));
		host.waitFor(() -> row(1, R.id.add_default).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, row(0, R.id.add_default).getVisibility());
		// an address gone from the backend: its message
		row(0, R.id.add_phone).performClick();
		host.settle();
		// Deleting from the backend after the detail has loaded makes Set as default fail with the
		// backend's message.
		receivers().remove(1);
		host.tap("Set as default");
		host.waitFor(() -> host.texts().contains("No such address"));
	}

	@Test
	public void regionPickEndsWhereALevelIsEmptyOrMissing() throws Exception {
		host.tap("My addresses");
		host.tap("Add address");
		JSONArray regions = Backend.list("receivers", "Regions");
		// Hangzhou without districts: the pick ends at the city, which save refuses
		regions.remove(regions.length() - 1);
		pick("Zhejiang", "Hangzhou");
		// After the pick, only the province and city lines show, with no district line.
		assertTrue(host.texts(), host.texts().contains("New address\nChoose region\nZhejiang\nHangzhou\n"));
		type(R.id.receiverAddress, "1 Lake Road");
		host.tap("Save");
		assertEquals("Choose the province, city and district", ShadowToast.getTextOfLatestToast());
		// no provinces, then no country at all
		for (int i = regions.length() - 1; i > 0; i--)
			regions.remove(i);
		// With every entry but index 0 removed, the picker finds no provinces to offer.
		host.tap("Choose region");
		host.waitFor(() -> host.texts().contains("There are no regions to choose from"));
		host.tap("OK");
		// Removing index 0 as well leaves no country at all, and the backend answers that the
		// region does not exist.
		regions.remove(0);
		host.tap("Choose region");
		host.waitFor(() -> host.texts().contains("No such region"));
	}

	@Test
	public void listNeedsALoginAndTheBackend() throws Exception {
		// a reload refused by the backend shows its message too
		host.tap("My addresses");
		// An unknown login string, set after the screen opened, so the reload below is refused.
		UrlBuilder.loginString = "gone";
		cn.zhui.client2973380.view.WeShopReceiverAddressMgtView.loadReceivers(
				(cn.zhui.client2973380.view.WeShopReceiverAddressMgtView) ((cn.zhui.client2973380.BaseActivity) host.top()).touchLayout.getChildAt(0));
		host.waitFor(() -> host.texts().contains("Not logged in"));
		host.tap("OK");
		host.tap("Back");
		host.tap("My addresses");
		// Opening the screen afresh with the same login string fails the same way.
		host.waitFor(() -> host.texts().contains("Not logged in"));
		host.tap("OK");
		Backend.stop();
		try {
			host.tap("My addresses");
			// The finally block starts the backend again even if this wait fails.
			host.waitFor(() -> host.texts().contains("Could not load; check the network and try again"));
		} finally {
			Backend.start();
		}
		// After every failure above, only the home screen remains, so none of the failed opens
		// stacked a screen.
		assertEquals(1, host.depth());
	}
}
