/*
 * Robolectric tests of the conversations list, the chat, the finished-order message button and the
 * friends' feed, each on a fresh backend through Host. Test data goes straight into the Backend's
 * JSON lists: say appends an unread message with the next free ID, and me finds the logged-in user
 * by the app's current login string. The tests open screens by tapping labels and drive paging by
 * setting list selections or calling the scroll listeners directly. Clearing
 * UrlBuilder.loginString makes a request get refused. Checks read screen texts, list counts,
 * dialogs, result codes and backend records.
 */
package cn.zhui.client2973380;

import android.content.Intent;
import android.view.KeyEvent;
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

import backend.Backend;
import cn.zhui.client2973380.view.WeShopMessageHistroyListView;
import cn.zhui.client2973380.view.WeShopMessageLastListView;
import unnamed.ActionItem;
import unnamed.HistoryScrollListener;
import unnamed.LastListScrollListener;
import unnamed.UrlBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessagesFriendsTest {
	/**
	 * Set by start at the top of each test; each test has its own.
	 */
	private Host host;

	private void start() throws Exception {
		host = Host.start();
		// The start page fills in after its load finishes; waiting for "Messages" keeps later taps
		// from missing it.
		host.waitFor(() -> host.texts().contains("Messages"));
	}

	private static int me() throws Exception {
		// Reads UrlBuilder.loginString each call, so it is only meaningful after start has logged
		// in and before a test clears that string.
		return Backend.find(Backend.list("start", "Users"), "LoginStr", UrlBuilder.loginString).getInt("ID");
	}

	private static void say(int from, int to, String time, String text, int goods) throws Exception {
		JSONArray messages = Backend.list("messages", "Messages");
		// Time uses the "yyyy-MM-dd HH:mm" form the tests format; goods 0 is a message with no
		// product, and Read false lets opening a chat mark it.
		messages.put(new JSONObject().put("ID", Backend.nextId(messages, "ID")).put("From", from).put("To", to)
				.put("Read", false).put("Time", time).put("Content", text).put("GoodsID", goods));
	}

	private void openConversations() throws Exception {
		host.tap("Messages");
		host.waitFor(() -> host.top() instanceof BaseActivity);
	}

	/** the chat with the seller, opened from the latest conversations */
	private ListView openChat() throws Exception {
		openConversations();
		// "demo" is the seller's user name, shown as that conversation's label.
		host.tap("demo");
		host.waitFor(() -> host.top().findViewById(R.id.msg_list) != null);
		return (ListView) host.top().findViewById(R.id.msg_list);
	}

	private static View row(ListView list, String text) {
		for (int i = 0; i < list.getCount(); i++) {
			// Each row is built fresh from the adapter with no convertView, so rows scrolled out
			// of sight are found too; none of them is attached to the list.
			View row = list.getAdapter().getView(i, null, list);
			TextView content = (TextView) row.findViewById(R.id.msg_content);
			if (content != null && text.equals(content.getText().toString()))
				return row;
		}
		throw new AssertionError("no row " + text);
	}

	@Test
	public void chatShowsItsLatestPageThenEarlierOnes() throws Exception {
		start();
		// 25 messages 5 minutes apart, half an hour between m19 and m20; the even ones mine
		for (int i = 0; i < 25; i++) {
			// Minutes from midnight: i = 19 gives 695 (11:35), i = 20 gives 600 + 100 + 30 = 730
			// (12:10), i = 24 gives 750 (12:30); even i are sent by me to user 1.
			int minutes = 600 + i * 5 + (i >= 20 ? 30 : 0);
			say(i % 2 == 0 ? me() : 1, i % 2 == 0 ? 1 : me(), String.format("2026-12-01 %02d:%02d", minutes / 60,
					minutes % 60), "m" + i, 0);
		}
		ListView list = openChat();
		String texts = host.texts();
		// The first page holds the newest ten, m15 to m24; the trailing newline makes each check
		// match a whole text, so "m5\n" cannot match inside "m15".
		assertTrue(texts, texts.contains("m15\n") && texts.contains("m24\n") && !texts.contains("m14\n"));
		assertTrue(texts.contains("Load earlier messages"));
		// a time shows where the next message is 20 minutes or more later, and on the newest
		assertTrue(texts, texts.contains("2026-12-01 12:30") && texts.contains("2026-12-01 11:35"));
		// m23 is at 12:25, only five minutes before m24, so its time is hidden.
		assertFalse(texts.contains("2026-12-01 12:25"));
		// mine with the avatar on the right, theirs on the left
		View spacer = row(list, "m24").findViewById(R.id.msg_spacer);
		// Mine has the spacer first (index 0), pushing the avatar right; theirs has it at index 2.
		assertEquals(0, ((ViewGroup) spacer.getParent()).indexOfChild(spacer));
		spacer = row(list, "m23").findViewById(R.id.msg_spacer);
		assertEquals(2, ((ViewGroup) spacer.getParent()).indexOfChild(spacer));

		// Row 0 is the "Load earlier messages" row; performClick on a fresh, unattached copy still
		// runs the click listener set on it by the adapter.
		list.getAdapter().getView(0, null, list).performClick();
		host.waitFor(() -> host.texts().contains("m5\n"));
		assertFalse(host.texts().contains("m4\n"));
		// Scrolling to the top asks for the last page, m0 to m4; with nothing earlier left, the
		// load row goes away.
		list.setSelection(0);
		host.waitFor(() -> host.texts().contains("m0\n"));
		assertFalse(host.texts().contains("Load earlier messages"));
		// m23 came from user 1, so opening the chat marked it read in the backend.
		assertTrue(Backend.find(Backend.list("messages", "Messages"), "Content", "m23").getBoolean("Read"));
	}

	@Test
	public void aRefusedEarlierPageLoadsOnceOnTheNextScroll() throws Exception {
		start();
		for (int i = 0; i < 25; i++)
			say(1, me(), String.format("2026-12-01 10:%02d", 10 + i), "m" + i, 0);
		ListView list = openChat();
		WeShopMessageHistroyListView view = ShopProductTest.find(list.getRootView(), WeShopMessageHistroyListView.class);
		// Built on the view directly so onScroll can be called by hand; first row 0 with three
		// visible means the top is shown.
		HistoryScrollListener top = new HistoryScrollListener(view);
		String login = UrlBuilder.loginString;
		// An empty login string makes the page request be refused with the log-in dialog; the
		// string is put back before the next scrolls.
		UrlBuilder.loginString = "";
		top.onScroll(list, 0, 3, list.getCount());
		host.waitFor(() -> host.dialog() != null && host.texts().contains("Please log in first"));
		host.tap("OK");
		UrlBuilder.loginString = login;
		// the top shown twice before the load starts asks for page 2 once
		top.onScroll(list, 0, 3, list.getCount());
		top.onScroll(list, 0, 3, list.getCount());
		assertEquals(2, WeShopMessageHistroyListView.getPage(view));
		host.waitFor(() -> host.texts().contains("m5\n"));
		// 21 rows: the twenty messages m5 to m24 and one more row.
		assertEquals(21, list.getCount());
	}

	@Test
	public void sendingFromTheFinishedOrderAppendsOrShowsTheRefusal() throws Exception {
		start();
		ActionItem done = new ActionItem();
		done.type = 200003;
		// A type 200003 item with buyok and toUID 1 opens the finished-order screen whose button
		// messages user 1; it is launched directly, not reached by taps.
		host.launch(new Intent(host.top(), BaseActivity.class).putExtra("ActionItem", done).putExtra("buyok", true)
				.putExtra("toUID", 1L));
		host.tap("Message the seller");
		host.waitFor(() -> host.top().findViewById(R.id.msg_input) != null);
		EditText input = (EditText) host.top().findViewById(R.id.msg_input);
		input.setText("Hello seller");
		host.tap("Send");
		host.waitFor(() -> host.texts().contains("Hello seller"));
		// A message that was sent clears the input.
		assertEquals("", input.getText().toString());
		JSONObject sent = Backend.find(Backend.list("messages", "Messages"), "Content", "Hello seller");
		assertEquals(me(), sent.getInt("From"));
		assertEquals(1, sent.getInt("To"));

		int count = Backend.list("messages", "Messages").length();
		// Whitespace only counts as empty: the refusal dialog shows, and the backend's message
		// count stays the same.
		input.setText("  ");
		host.tap("Send");
		host.waitFor(() -> host.dialog() != null);
		assertTrue(host.texts().contains("Please write a message first"));
		host.tap("OK");
		assertEquals(count, Backend.list("messages", "Messages").length());
	}

	@Test
	public void goodsPreviewAvatarAndTheReloadSignal() throws Exception {
		start();
		say(1, me(), "2026-12-01 10:00", "Try this one", 2);
		say(me(), 1, "2026-12-01 10:01", "Thanks", 0);
		ListView list = openChat();
		View panel = host.top().findViewById(R.id.msg_preview);
		// "Thanks" has goods 0, so its goods view is hidden.
		assertEquals(View.GONE, row(list, "Thanks").findViewById(R.id.msg_goods).getVisibility());
		// getChildAt(0) is the first attached row, the older message, which carries goods 2.
		list.getChildAt(0).findViewById(R.id.msg_goods).performClick();
		host.settle();
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertTrue(host.texts(), host.texts().contains("Keemun black tea\n¥30.00  A mellow black tea."));
		host.tap("Close");
		assertEquals(View.GONE, panel.getVisibility());

		BaseActivity chat = (BaseActivity) host.top();
		chat.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back sets result code 60235 on the chat, which its opener gets when the chat closes.
		assertEquals(60235, shadowOf(chat).getResultCode());
		list.getChildAt(0).findViewById(R.id.msg_avatar).performClick();
		host.waitFor(() -> host.top() != chat);
		ActionItem page = (ActionItem) host.top().getIntent().getSerializableExtra("ActionItem");
		assertEquals(200009, page.type);
		// The avatar opens a type 200009 page whose parameter names user 1.
		assertEquals("&hpUid=1", page.actionParam);
	}

	@Test
	public void conversationsArePagedAndReloadWhenAChatCloses() throws Exception {
		start();
		// 21 extra users each write one message, so with "demo" there are 22 conversations;
		// user100 is left off the first page.
		for (int id = 100; id <= 120; id++) {
			Backend.list("start", "Users").put(new JSONObject().put("ID", id).put("UserName", "user" + id));
			say(id, me(), "2026-12-01 09:00", "Hi from " + id, 0);
		}
		say(1, me(), "2026-12-01 10:00", "Good morning", 0);
		openConversations();
		assertTrue(host.texts().contains("demo\n2026-12-01 10:00\nGood morning"));
		assertFalse(host.texts().contains("user100"));
		ListView list = ShopProductTest.find(host.top().getWindow().getDecorView(), ListView.class);
		// Selecting row 19, the last of the first page, loads the next page: 22 rows in all.
		list.setSelection(19);
		host.waitFor(() -> host.texts().contains("user100"));
		assertEquals(22, list.getCount());

		host.tap("demo");
		host.waitFor(() -> host.top().findViewById(R.id.msg_input) != null);
		((EditText) host.top().findViewById(R.id.msg_input)).setText("On my way");
		host.tap("Send");
		host.waitFor(() -> host.texts().contains("On my way"));
		// Finishing the chat hands its result back through Host, and the conversations list
		// reloads with the newest message for "demo".
		host.top().finish();
		host.waitFor(() -> host.texts().contains("demo\n") && host.texts().contains("On my way"));
		assertFalse(host.texts().contains("Good morning"));
	}

	@Test
	public void aRefusedConversationsPageLoadsOnceOnTheNextScroll() throws Exception {
		start();
		// three pages of conversations
		for (int id = 100; id <= 140; id++) {
			Backend.list("start", "Users").put(new JSONObject().put("ID", id).put("UserName", "user" + id));
			say(id, me(), "2026-12-01 09:00", "Hi from " + id, 0);
		}
		openConversations();
		ListView list = ShopProductTest.find(host.top().getWindow().getDecorView(), ListView.class);
		WeShopMessageLastListView view = ShopProductTest.find(list.getRootView(), WeShopMessageLastListView.class);
		LastListScrollListener end = new LastListScrollListener(view);
		String login = UrlBuilder.loginString;
		UrlBuilder.loginString = "";
		// First visible 15 plus 5 visible equals the total of 20, so the end of the list is
		// reached.
		end.onScroll(15, 5, 20);
		host.waitFor(() -> host.dialog() != null && host.texts().contains("Please log in first"));
		host.tap("OK");
		UrlBuilder.loginString = login;
		end.onScroll(15, 5, 20);
		end.onScroll(15, 5, 20);
		assertEquals(2, WeShopMessageLastListView.getPage(view));
		// After page 2 the list holds 40 rows.
		host.waitFor(() -> list.getCount() == 40);
	}

	@Test
	public void friendsFeedRefreshesAndLoadsMore() throws Exception {
		start();
		Backend.list("shop", "ShopFavorites").put(new JSONObject().put("UserID", me()).put("ShopID", 1));
		// the first entry of page 2 favours a product that is gone: loading more leaves it out
		JSONArray favorites = Backend.list("shop", "Favorites");
		favorites.put(new JSONObject().put("UserID", 1).put("ItemID", 999));
		for (int i = 0; i < 20; i++)
			favorites.put(new JSONObject().put("UserID", 1).put("ItemID", 3));
		host.tap("My account");
		host.waitFor(() -> host.texts().contains("Friends' feed"));
		host.tap("Friends' feed");
		host.waitFor(() -> host.texts().contains("Favourited Tea cup"));
		assertFalse(host.texts().contains("Shipping to the islands"));
		ListView list = ShopProductTest.find(host.top().getWindow().getDecorView(), ListView.class);
		// Selecting the last row asks for the next feed page; the favourite of the missing item
		// 999 is left out, leaving 39 rows.
		list.setSelection(list.getCount() - 1);
		host.waitFor(() -> host.texts().contains("Shipping to the islands"));
		assertFalse(host.texts().contains("Favourited a product no longer sold"));
		assertEquals(39, list.getCount());

		favorites.put(new JSONObject().put("UserID", 1).put("ItemID", 4));
		// Refresh goes back to the first page, so the new favourite of item 4 shows and the count
		// returns to 20.
		host.tap("Refresh");
		host.waitFor(() -> host.texts().contains("Favourited Glass teapot"));
		assertEquals(20, list.getCount());
	}

	@Test
	public void failuresShowTheirMessage() throws Exception {
		start();
		say(1, me(), "2026-12-01 10:00", "Good morning", 0);
		openConversations();
		// The backend is stopped only for the tap, so the chat's load fails; it is running again
		// before the wait for the error dialog.
		Backend.stop();
		host.tap("demo");
		Backend.start();
		host.waitFor(() -> host.dialog() != null);
		assertTrue(host.texts().contains(host.top().getString(R.string.load_failed)));
		host.tap("OK");
		host.top().finish();
		host.settle();
		host.tap("My account");
		host.waitFor(() -> host.texts().contains("Friends' feed"));
		// With the login string cleared, the feed's load is refused with the log-in dialog.
		UrlBuilder.loginString = "";
		host.tap("Friends' feed");
		host.waitFor(() -> host.dialog() != null && host.texts().contains("Please log in first"));
	}
}
