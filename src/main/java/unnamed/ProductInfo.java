/*
 * Parses a product page's JSON answer into serializable nested objects: the product, its price and
 * specs, the shop, the contacts, comments, tabs and the consult action. Missing arrays become
 * empty lists, and missing optional objects become null actions or keep their defaults. Any
 * element that is not an object makes the whole parse throw JSONException.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A product page's data: the product with its pictures, specifications and SKUs, its shop and
 * contacts, the latest comments, the tabs and the consult action.
 */
public final class ProductInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionGroup status;
	public Item item;
	public Shop shop;
	/** ContactItems */
	public ArrayList contacts;
	/**
	 * Created here so it is never null, even when the answer has no CommentSection.
	 */
	public CommentSection commentSection = new CommentSection();
	/** picture URLs of the description, shown by the pictures button */
	public ArrayList pictures;
	public List<Tab> tabs = new ArrayList<Tab>();
	public ActionItem consultAction;

	public ProductInfo(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		item = new Item(json.optJSONObject("Item"));
		shop = new Shop(json.optJSONObject("Shop"));
		contacts = new ArrayList();
		JSONArray array = json.optJSONArray("Contacts");
		// The null check in the condition turns a missing Contacts array into an empty list.
		for (int i = 0; array != null && i < array.length(); i++)
			contacts.add(new ContactItem(array.getJSONObject(i)));
		JSONObject section = json.optJSONObject("CommentSection");
		// Without a section, the defaults stay: an empty link and an empty list.
		if (section != null) {
			commentSection.link = section.optString("Link");
			commentSection.items = Comment.readList(section.optJSONArray("Items"));
		}
		pictures = strings(json.optJSONArray("Pictures"));
		array = json.optJSONArray("Tabs");
		// getJSONObject throws if a tab element is not an object, which fails the whole
		// constructor.
		for (int i = 0; array != null && i < array.length(); i++) {
			Tab tab = new Tab();
			tab.name = array.getJSONObject(i).optString("Name");
			tab.content = array.getJSONObject(i).optString("Content");
			tab.actionItem = action(array.getJSONObject(i).optJSONObject("Action"));
			tabs.add(tab);
		}
		consultAction = action(json.optJSONObject("ConsultAction"));
	}

	/**
	 * Never returns null; a missing array gives an empty list.
	 */
	static ArrayList strings(JSONArray array) {
		ArrayList list = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			list.add(array.optString(i));
		return list;
	}

	/**
	 * Maps a missing object to null, so callers test the action itself before using it.
	 */
	static ActionItem action(JSONObject json) {
		return json == null ? null : new ActionItem(json);
	}

	public static final class Item implements Serializable {
		private static final long serialVersionUID = 1L;
		public long id;
		public int groupId;
		public String title;
		public Price priceInfo;
		public ArrayList pictureUrls;
		/** "tel:..." */
		public String callLink;
		public boolean favorited;
		public int favoriteCount;
		/** FavoriteItems, the latest six */
		public ArrayList favoriteUsers = new ArrayList();
		/** rows and columns of options; a single-spec product has rows only */
		public boolean multiSpec;
		public List rowSpecs;
		public List columnSpecs;
		/** row-major, null where a combination has no SKU */
		public SkuItem[] skus;

		Item(JSONObject json) throws JSONException {
			id = json.optLong("ID");
			groupId = json.optInt("GroupID");
			title = json.optString("Title");
			priceInfo = new Price(json.optJSONObject("Price"));
			pictureUrls = strings(json.optJSONArray("PictureUrls"));
			callLink = json.optString("CallLink");
			favorited = json.optBoolean("Favorited");
			favoriteCount = json.optInt("FavoriteCount");
			JSONArray users = json.optJSONArray("FavoriteUsers");
			for (int i = 0; users != null && i < users.length(); i++)
				favoriteUsers.add(new FavoriteItem(users.getJSONObject(i)));
			rowSpecs = strings(json.optJSONArray("RowSpecs"));
			columnSpecs = strings(json.optJSONArray("ColumnSpecs"));
			// True only when ColumnSpecs has an entry; rows [S,M,L] with no columns give false.
			multiSpec = columnSpecs.size() > 0;
			JSONArray array = json.optJSONArray("Skus");
			// The length comes from Skus, not from rows times columns. In row-major order, rows
			// [S,M] and columns [red,blue] put M/blue at 1*2+1 = 3.
			skus = new SkuItem[array == null ? 0 : array.length()];
			for (int i = 0; i < skus.length; i++)
				skus[i] = array.isNull(i) ? null : new SkuItem(array.getJSONObject(i));
		}
	}

	public static final class Price implements Serializable {
		private static final long serialVersionUID = 1L;
		public String currency;
		public String amount;

		/**
		 * A missing Price object gives an empty currency and amount "0"; a present object missing
		 * Amount also gives "0".
		 */
		Price(JSONObject json) {
			currency = json == null ? "" : json.optString("Currency");
			amount = json == null ? "0" : json.optString("Amount", "0");
		}

		/**
		 * Joined with no separator: currency "CNY" and amount "12.50" give "CNY12.50".
		 */
		public String format() {
			return currency + amount;
		}
	}

	public static final class Shop implements Serializable {
		private static final long serialVersionUID = 1L;
		public int id;
		public String name;
		public boolean cartEnabled;
		public int contactUid;
		public int homepageUid;
		public ActionItem contactAction;
		public ActionItem favoriteAddAction;
		public ActionItem favoriteRemoveAction;
		/** true while the shop is not among the user's favourites */
		public boolean favoriteAddable;

		Shop(JSONObject json) {
			id = json.optInt("ID");
			name = json.optString("Name");
			cartEnabled = json.optBoolean("CartEnabled");
			contactUid = json.optInt("ContactUid");
			homepageUid = json.optInt("HomepageUid");
			contactAction = action(json.optJSONObject("ContactAction"));
			favoriteAddAction = action(json.optJSONObject("FavoriteAddAction"));
			favoriteRemoveAction = action(json.optJSONObject("FavoriteRemoveAction"));
			// optBoolean yields false when the key is missing, which reads as already a favourite.
			favoriteAddable = json.optBoolean("FavoriteAddable");
		}
	}

	public static final class CommentSection implements Serializable {
		private static final long serialVersionUID = 1L;
		/** all the comments */
		public String link = "";
		/** the latest Comments */
		public ArrayList items = new ArrayList();
	}

	public static final class Tab implements Serializable {
		private static final long serialVersionUID = 1L;
		public String name;
		public String content;
		public ActionItem actionItem;
	}
}
