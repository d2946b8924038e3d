package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a user's feed (type 3: a post or favourite with its pictures; type 4: an action
 * such as a followed shop), or one followed shop on the account page (its owner, products and
 * links). Each part is read from its JSON object; a missing one leaves its fields empty.
 */
public final class FeedItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public int type;
	public String time;
	public Author author;
	public Body body;
	public Action action;
	/** content null: the entry's subject is gone, the entry is not shown */
	public Detail detail;
	public Section primary;
	public Section secondary;
	public User user;
	public Link location;
	public Link site;
	public Link tag;

	public FeedItem(JSONObject json) {
		type = json.optInt("Type");
		time = json.optString("Time");
		author = new Author(object(json, "Author"));
		body = new Body(object(json, "Body"));
		action = new Action(object(json, "Action"));
		detail = new Detail(object(json, "Detail"));
		primary = new Section(object(json, "Primary"));
		secondary = new Section(object(json, "Secondary"));
		user = new User(object(json, "User"));
		location = new Link(object(json, "Location"));
		site = new Link(object(json, "Site"));
		tag = new Link(object(json, "Tag"));
	}

	static ArrayList list(JSONArray array) {
		ArrayList items = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new FeedItem(array.optJSONObject(i)));
		return items;
	}

	private static JSONObject object(JSONObject json, String key) {
		JSONObject part = json.optJSONObject(key);
		return part == null ? new JSONObject() : part;
	}

	/** a list of strings, null when the key is missing */
	static ArrayList strings(JSONObject json, String key) {
		return json.has(key) ? ProductInfo.strings(json.optJSONArray(key)) : null;
	}

	/**
	 * A product cell: title, pictures, price and the action of its page.
	 */
	static ProductItem product(JSONObject json) {
		ProductItem item = new ProductItem();
		item.title = json.optString("Title");
		item.images = ProductInfo.strings(json.optJSONArray("Images"));
		item.price = new ProductInfo.Price(json.optJSONObject("Price"));
		item.link = ProductInfo.action(json.optJSONObject("Link"));
		return item;
	}

	public static final class Author implements Serializable {
		private static final long serialVersionUID = 1L;
		public String avatar;
		public String name;

		Author(JSONObject json) {
			avatar = json.optString("Avatar");
			name = json.optString("Name");
		}
	}

	public static final class Body implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList images;
		public String summary;
		public ActionItem link;

		Body(JSONObject json) {
			images = strings(json, "Images");
			summary = json.optString("Summary");
			link = ProductInfo.action(json.optJSONObject("Link"));
		}
	}

	public static final class Action implements Serializable {
		private static final long serialVersionUID = 1L;
		public ActionItem link;
		public String label;
		public boolean hasBadge;
		public ArrayList images;

		Action(JSONObject json) {
			link = ProductInfo.action(json.optJSONObject("Link"));
			label = json.optString("Label");
			hasBadge = json.optBoolean("HasBadge");
			images = strings(json, "Images");
		}
	}

	public static final class Detail implements Serializable {
		private static final long serialVersionUID = 1L;
		public String content;

		Detail(JSONObject json) {
			content = json.has("Content") ? json.optString("Content") : null;
		}
	}

	public static final class Section implements Serializable {
		private static final long serialVersionUID = 1L;
		/** ProductItems */
		public ArrayList products = new ArrayList();
		public ActionItem moreAction;

		Section(JSONObject json) {
			JSONArray array = json.optJSONArray("Products");
			for (int i = 0; array != null && i < array.length(); i++)
				products.add(product(array.optJSONObject(i)));
			moreAction = ProductInfo.action(json.optJSONObject("MoreAction"));
		}
	}

	public static final class User implements Serializable {
		private static final long serialVersionUID = 1L;
		public int uid;
		public String name;
		public String avatarUrl;

		User(JSONObject json) {
			uid = json.optInt("Uid");
			name = json.optString("Name");
			avatarUrl = json.optString("AvatarUrl");
		}
	}

	public static final class Link implements Serializable {
		private static final long serialVersionUID = 1L;
		/** null: no link */
		public ActionItem url;

		Link(JSONObject json) {
			url = ProductInfo.action(json.optJSONObject("Url"));
		}
	}
}
