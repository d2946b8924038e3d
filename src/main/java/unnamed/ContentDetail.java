package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * What a content item ("Detail") is about, by kind: its place on a map (with its card), or the
 * product, post or user it shows. Each part is there, empty when the answer has none.
 */
public final class ContentDetail implements Serializable {
	private static final long serialVersionUID = 1L;

	public Place location;
	public Product product;
	public Post post;
	public User user;

	public ContentDetail(JSONObject json) {
		if (json == null)
			json = new JSONObject();
		location = new Place(part(json, "Location"));
		product = new Product(part(json, "Product"));
		post = new Post(part(json, "Post"));
		user = new User(part(json, "User"));
	}

	private static JSONObject part(JSONObject json, String key) {
		JSONObject part = json.optJSONObject(key);
		return part == null ? new JSONObject() : part;
	}

	/**
	 * A place: latitude and longitude in degrees ("" for none), its title, and its map card (the
	 * map picture's path, address, opening hours, phone, zoom).
	 */
	public static final class Place implements Serializable {
		private static final long serialVersionUID = 1L;

		public String latitude, longitude, title, path, address, hours, phone;
		public int zoom;

		Place(JSONObject json) {
			latitude = json.optString("Latitude");
			longitude = json.optString("Longitude");
			title = json.optString("Title");
			path = json.optString("Path");
			address = json.optString("Address");
			hours = json.optString("Hours");
			phone = json.optString("Phone");
			zoom = json.optInt("Zoom", 15);
		}
	}

	public static final class Product implements Serializable {
		private static final long serialVersionUID = 1L;

		public String imageUrl, title, price;

		Product(JSONObject json) {
			imageUrl = json.optString("ImageUrl");
			title = json.optString("Title");
			price = json.optString("Price");
		}
	}

	public static final class Post implements Serializable {
		private static final long serialVersionUID = 1L;

		public String avatarUrl, author, content, imageUrl;

		Post(JSONObject json) {
			avatarUrl = json.optString("AvatarUrl");
			author = json.optString("Author");
			content = json.optString("Content");
			imageUrl = json.optString("ImageUrl");
		}
	}

	public static final class User implements Serializable {
		private static final long serialVersionUID = 1L;

		public String avatarUrl, name, info, description;
		/** shown with the highlighted state icon */
		public boolean highlighted;

		User(JSONObject json) {
			avatarUrl = json.optString("AvatarUrl");
			name = json.optString("Name");
			info = json.optString("Info");
			description = json.optString("Description");
			highlighted = json.optBoolean("Highlighted");
		}
	}
}
