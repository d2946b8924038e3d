/*
 * Drives the list screens end to end under Robolectric against an in-process backend whose JSON
 * tables the tests edit before or between loads. The setup starts the app through Host, dismisses
 * the start dialog and opens the lists menu. Each test then taps one entry and takes the list view
 * that the opened BaseActivity holds as the first child of its touchLayout. Helpers poll Host's
 * visible texts or screen depth instead of sleeping, so a step after a tap or reload waits until
 * the expected state appears. Tests that stop the backend start it again before the load that must
 * reach it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import backend.Backend;
import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.Host;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.CListFullView;
import cn.zhui.client2973380.view.CListGalleryView;
import cn.zhui.client2973380.view.CListGridImgTxtView;
import cn.zhui.client2973380.view.CListGridView;
import cn.zhui.client2973380.view.CListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The lists: content list, paged list, grid list, picture grid, gallery and favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
	/**
	 * A fresh Host for each test, set in start(); every helper reads the top screen through it.
	 */
	private Host host;

	@Before
	public void start() throws Exception {
		host = Host.start();
		// Waits for both the Lists text and an open dialog, so OK is tapped only once the dialog
		// is up.
		host.waitFor(() -> host.texts().contains("Lists") && host.dialog() != null);
		host.tap("OK");
		host.tap("Lists");
		// Favourites is one of the lists' entries, so seeing its text shows that the lists menu is
		// on screen.
		host.waitFor(() -> host.texts().contains("Favourites"));
	}

	/** a list from the lists' list */
	private void open(String label, String shown) throws Exception {
		host.tap(label);
		// The wait needs a BaseActivity on top that already shows the given text. That means the
		// list's first load has finished, not just that the screen opened.
		host.waitFor(() -> host.top() instanceof BaseActivity && host.texts().contains(shown));
	}

	private View list() {
		// Takes the first child of touchLayout to be the list view; the casts in the tests fail if
		// the screen puts something else there.
		return ((BaseActivity) host.top()).touchLayout.getChildAt(0);
	}

	private String title() {
		TextView title = (TextView) host.top().findViewById(R.id.titleText);
		// Returns an empty string when the top screen has no titleText view, so callers can
		// compare without a null check.
		return title == null ? "" : title.getText().toString();
	}

	/** scrolls the list to its end and waits until it has count entries */
	private void scrollToEnd(AbsListView view, int count) throws Exception {
		// Selecting the last row makes the list ask for its next page. The wait then polls until
		// getCount reaches count; for example, the paged list test waits for 14.
		view.setSelection(view.getCount() - 1);
		host.waitFor(() -> view.getCount() == count);
	}

	/** runs tap and waits for the screen it opens */
	private void opens(Callable<Object> tap) throws Exception {
		// Records the depth first, then settles up to 20 rounds until a new screen is stacked.
		int depth = host.depth();
		tap.call();
		for (int i = 0; i < 20 && host.depth() == depth; i++)
			host.settle();
		// Requires exactly one more screen, so a tap that opens none, or opens two, fails here.
		assertEquals(depth + 1, host.depth());
	}

	@Test
	public void contentListRunsRowActionsRemovesDoneRowsAndPages() throws Exception {
		open("Content list", "Notice 1");
		CListView view = (CListView) list();
		// The first page holds 10 rows plus a More row, which makes 11 items.
		assertEquals(11, CListView.getItems(view).size()); // 10 rows and "More"
		opens(() -> { host.tap("Done"); return null; }); // action 402 runs, its row goes
		host.tap("Back");
		assertFalse(host.texts().contains("Notice 2"));
		// a row's choice of actions: one that stays loads the list again, 402 removes the row
		Backend.find(Backend.list("lists", "Entries"), "ID", 4104).put("Text", "Notice 4, changed");
		host.tap(">>");
		host.tap("Read");
		host.tap("Back");
		host.waitFor(() -> host.texts().contains("Notice 4, changed"));
		host.tap(">>");
		host.tap("Hide");
		host.tap("Back");
		assertFalse(host.texts().contains("Notice 3"));
		scrollToEnd(CListView.getListView(view), 11);
		// Scrolls back to the top afterwards so the Notice 1 row is laid out and can be tapped.
		CListView.getListView(view).setSelection(0);
		host.settle();
		host.tap("Notice 1"); // its children replace the list
		host.waitFor(() -> host.texts().contains("Notice 1, part 2"));
		assertEquals(2, CListView.getItems(view).size());
	}

	@Test
	public void aRecycledRowShowsTheOneActionOfItsNewItem() throws Exception {
		Backend.find(Backend.list("lists", "Entries"), "ID", 4101).remove("Article"); // Notice 1: no actions
		open("Content list", "Notice 1");
		ListView rows = CListView.getListView((CListView) list());
		// Calls the adapter directly with a null convertView, so a fresh row is built for position
		// 0.
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals(View.GONE, row.findViewById(R.id.ActionButton).getVisibility());
		row = rows.getAdapter().getView(1, row, rows); // the row reused for Notice 2
		// On reuse the row arrives with its button GONE from Notice 1, so the adapter must set it
		// visible again for Notice 2's single action.
		assertEquals(View.VISIBLE, row.findViewById(R.id.ActionButton).getVisibility());
		assertEquals("Done", ((TextView) row.findViewById(R.id.ActionButton)).getText().toString());
	}

	@Test
	public void pagedListLoadsPagesShowsFailedStatusAndRetries() throws Exception {
		open("Paged list", "Report 1");
		CListFullView view = (CListFullView) list();
		// The title carries page/total; scrolling to the end loads page 2, 14 entries in all, and
		// the title follows.
		assertEquals("Paged list 1/2", title());
		scrollToEnd(CListFullView.getListView(view), 14);
		assertEquals("Paged list 2/2", title());
		// the network fails: retry, then close
		Backend.stop();
		CListFullView.reload(view);
		host.waitFor(() -> host.dialog() != null);
		Backend.start();
		host.tap("Retry");
		// Needs both the first page of 10 back and the dialog gone.
		host.waitFor(() -> CListFullView.getItemList(view).size() == 10 && host.dialog() == null);
		// the list is withdrawn: its message is the one row, its actions offered
		JSONObject list = Backend.find(Backend.list("lists", "Lists"), "ID", 42);
		// Removal is by index, so it relies on ID 42 sitting at index 2 of the seeded Lists table.
		Backend.list("lists", "Lists").remove(2);
		CListFullView.reload(view);
		host.waitFor(() -> host.texts().contains("This list is no longer offered"));
		// Checked with a trailing newline so it matches a whole line, and not, for example, Report
		// 10.
		assertFalse(host.texts().contains("Report 1\n"));
		// JSONArray.put appends, so the restored entry ends up last rather than back at index 2.
		Backend.list("lists", "Lists").put(list);
		Backend.stop();
		CListFullView.reload(view);
		host.waitFor(() -> host.dialog() != null);
		Backend.start();
		// Captured before Cancel, because host.top() may name another screen afterwards; Cancel in
		// the failure dialog must finish this one.
		Activity screen = host.top();
		host.tap("Cancel");
		assertTrue(screen.isFinishing());
	}

	@Test
	public void gridListShowsActionsPicturesAndAlbumsWithChoicesOnFailure() throws Exception {
		open("Grid list", "Latest");
		CListGridView view = (CListGridView) list();
		// The first page has 10 rows, and scrolling to the end brings the count to 12.
		assertEquals(10, CListGridView.getContentRows(view).size());
		scrollToEnd(CListGridView.getGridView(view), 12);
		// an album opens its pictures in the grid, a picture its article
		CListGridView.getGridView(view).setSelection(0);
		host.settle();
		// The first cell is an album. Clicking it swaps the grid's content to its 3 pictures and
		// leaves no rows.
		CListGridView.getGridView(view).getChildAt(0).performClick();
		host.waitFor(() -> CListGridView.getContentItems(view).size() == 3);
		assertEquals(0, CListGridView.getContentRows(view).size());
		host.settle();
		opens(() -> CListGridView.getGridView(view).getChildAt(0).performClick());
		host.tap("Back");
		// an album gone: a choice of the list's actions, and retry
		CListGridView.getRequest(view).contentId = 4398;
		CListGridView.reload(view);
		host.waitFor(() -> host.texts().contains("This entry is no longer here"));
		opens(() -> { host.tap("About the albums"); return null; });
		// the network fails: the error dialog retries
		host.tap("Back");
		Backend.stop();
		CListGridView.reload(view);
		host.waitFor(() -> host.texts().contains("Retry"));
		Backend.start();
		// Reset to 0 before Retry so the retried request loads the list itself again and yields
		// its 10 rows.
		CListGridView.getRequest(view).contentId = 0;
		host.tap("Retry");
		host.waitFor(() -> CListGridView.getContentRows(view).size() == 10);
	}

	@Test
	public void pictureGridCategoriesReloadAndPicturesOpenTheirItem() throws Exception {
		open("Picture grid", "Birds");
		CListGridImgTxtView view = (CListGridImgTxtView) list();
		// Six items before a category is chosen; tapping Birds reloads the view with that
		// category's 3.
		assertEquals(6, CListGridImgTxtView.getItems(view).size());
		host.tap("Birds");
		host.waitFor(() -> CListGridImgTxtView.getItems(view).size() == 3);
		assertTrue(((ContentRow) CListGridImgTxtView.getItems(view).get(0)).text.startsWith("Bird"));
		// Taps the first cell inside the view's second child and expects one new screen.
		opens(() -> ((ViewGroup) view.getChildAt(1)).getChildAt(0).performClick());
	}

	@Test
	public void galleryPagesOnSelectionOpensItemsAndShowsEmptyList() throws Exception {
		open("Gallery", "Gallery 1/2");
		CListGalleryView view = (CListGalleryView) list();
		assertEquals(10, CListGalleryView.getItems(view).size());
		// Selecting the tenth item, index 9, triggers page 2, bringing the total to 12.
		CListGalleryView.getGallery(view).setSelection(9);
		host.waitFor(() -> CListGalleryView.getItems(view).size() == 12);
		assertEquals("Gallery 2/2", title());
		// Item click at position 11, the last item of page 2, must open one screen.
		opens(() -> CListGalleryView.getGallery(view).performItemClick(null, 11, 11));
		host.tap("Back");
		// a refused load, then the next load runs
		JSONObject list = Backend.find(Backend.list("lists", "Lists"), "ID", 45);
		// The same remove-by-index pattern as above: ID 45 is expected at index 5.
		Backend.list("lists", "Lists").remove(5);
		CListGalleryView.reload(view);
		host.waitFor(() -> host.texts().contains("This list is no longer offered"));
		host.tap("OK");
		// Put back after OK so the later reloads are not refused.
		Backend.list("lists", "Lists").put(list);
		// no entries left: the empty text
		JSONArray entries = Backend.list("lists", "Entries");
		// Walks backwards so that removing an index does not shift entries still to be checked.
		for (int i = entries.length() - 1; i >= 0; i--)
			if (entries.getJSONObject(i).optInt("List") == 45)
				entries.remove(i);
		CListGalleryView.reload(view);
		// Compares against the app's own empty-list string resource.
		host.waitFor(() -> host.texts().contains(host.top().getString(R.string.platform_lstview_empty)));
		assertEquals(0, CListGalleryView.getItems(view).size());
		// the network fails: retry or close
		Backend.stop();
		CListGalleryView.reload(view);
		host.waitFor(() -> host.texts().contains("Loading failed"));
		Backend.start();
		Activity screen = host.top();
		// Close in the failure message finishes the screen, checked on the instance captured
		// beforehand.
		host.tap("Close");
		assertTrue(screen.isFinishing());
	}

	@Test
	public void favouritesAreTheUsersPagedAndFiltered() throws Exception {
		JSONObject user = Backend.find(Backend.list("start", "Users"), "LoginStr", UrlBuilder.loginString);
		JSONArray products = Backend.list("shop", "Products");
		JSONArray favorites = Backend.list("shop", "Favorites");
		// Seeds 25 products as favourites of the logged-in user. GroupID is i % 2 + 1, so odd i
		// gives 2 and even i gives 1, and 13 of them fall in group 2.
		for (int i = 1; i <= 25; i++) {
			products.put(new JSONObject().put("ID", 1000 + i).put("Title", "Product " + i).put("Price", "1.00"));
			favorites.put(new JSONObject().put("UserID", user.getInt("ID")).put("ItemID", 1000 + i).put("GroupID", i % 2 + 1));
		}
		// A favourite of another user, ID 999, which must not appear in this user's list.
		favorites.put(new JSONObject().put("UserID", 999).put("ItemID", 1001));
		open("Favourites", "Product 1");
		CListView view = (CListView) list();
		// 21 items on the first load; after scrolling, the count reaches this user's 25, leaving
		// out the other user's row.
		assertEquals(21, CListView.getItems(view).size());
		scrollToEnd(CListView.getListView(view), 25);
		host.tap("Back");
		ActionItem filter = new ActionItem();
		filter.type = 232;
		filter.actionParam = "FilterType=2";
		// Runs the load task directly with a filtering action; FilterType=2 leaves the 13
		// favourites in group 2.
		opens(() -> new FavListLoadTask(host.top(), filter, 0, null, null, null).execute());
		assertEquals(13, CListView.getItems((CListView) list()).size());
		// logged out: the backend's message
		host.tap("Back");
		UrlBuilder.loginString = "";
		host.tap("Favourites");
		// The screen shows the backend's own message, not an app string.
		host.waitFor(() -> host.texts().contains("Log in to see your favourites"));
	}

	@Test
	public void openingAListWithoutTheBackendShowsTheError() throws Exception {
		Backend.stop();
		try {
			host.tap("Paged list");
			host.waitFor(() -> host.texts().contains(host.top().getString(R.string.server_error_detail_text)));
		} finally {
			Backend.start();
		}
	}
}
