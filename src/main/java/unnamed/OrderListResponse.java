package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a user's home: the feed (kid=4, "Orders") or the products (kid=3, "Items"), with the
 * user's counts and follow state.
 */
public final class OrderListResponse implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionGroup status;
	/** FeedItems */
	public ArrayList orders;
	/** ProductItems */
	public ArrayList items = new ArrayList();
	public Paging paging = new Paging();
	public Counts counts = new Counts();
	public UserInfo userInfo;

	public OrderListResponse(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		orders = FeedItem.list(json.optJSONArray("Orders"));
		JSONArray array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(FeedItem.product(array.getJSONObject(i)));
		paging.currentPage = json.optInt("CurrentPage");
		paging.pageCount = json.optInt("PageCount");
		JSONObject part = json.optJSONObject("Counts");
		if (part != null) {
			counts.followCount = part.optInt("FollowCount");
			counts.fansCount = part.optInt("FansCount");
		}
		part = json.optJSONObject("UserInfo");
		if (part != null)
			userInfo = new UserInfo(part);
	}

	public static final class Paging implements Serializable {
		private static final long serialVersionUID = 1L;
		public int currentPage;
		public int pageCount;
	}

	public static final class Counts implements Serializable {
		private static final long serialVersionUID = 1L;
		/** shops the user follows */
		public int followCount;
		/** users following the user's shop */
		public int fansCount;
	}

	/**
	 * The user of the page and the follow of the user's shop by the one viewing it.
	 */
	public static final class UserInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		public Owner owner = new Owner();
		public Shop shop = new Shop();
		public boolean favorited;
		public int favoriteCount;
		/** the actions of the last follow (to remove it) and unfollow (to add it again) */
		public ActionItem removeAction;
		public ActionItem addAction;

		UserInfo(JSONObject json) {
			owner.userId = json.optInt("UserID");
			owner.name = json.optString("Name");
			owner.avatarUrl = json.optString("AvatarUrl");
			owner.url = json.optString("Url");
			shop.id = json.optInt("ShopID");
			favorited = json.optBoolean("Favorited");
			favoriteCount = json.optInt("FansCount");
		}
	}

	public static final class Owner implements Serializable {
		private static final long serialVersionUID = 1L;
		public int userId;
		public String name;
		public String avatarUrl;
		/** the address of the user's lists, with its query ("...?hpUid=N") */
		public String url;
	}

	public static final class Shop implements Serializable {
		private static final long serialVersionUID = 1L;
		/** 0: the user has no shop to follow */
		public int id;
	}
}
