package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Routes of the user pages: a user's home (the user, the follow of the user's shop, and the feed
 * or the products, by kid), unfollowing by user, and the account page. Following a user is
 * favouring the user's shop ("shop"."ShopFavorites"). State: section "user" (Posts, Profiles).
 */
final class Users {
	static void register() {
		Backend.route("/weshop/user/WsUserHome", Users::home);
		Backend.route("/weshop/user/WsFollowDel", Users::unfollow);
		Backend.route("/weshop/user/WsUserInfo", Users::info);
	}

	static JSONObject user(int id) throws Exception {
		return Backend.find(Backend.list("start", "Users"), "ID", id);
	}

	static String avatar(int id) {
		return "/images/avatar" + id + "_64x64.png";
	}

	static JSONObject shopOf(int userId) throws Exception {
		return Backend.find(Shop.list("Shops"), "OwnerID", userId);
	}

	static int fans(JSONObject shop) throws Exception {
		return shop == null ? 0 : Shop.newest(Shop.list("ShopFavorites"), "ShopID", shop.getInt("ID")).length();
	}

	static Object home(Backend.Call call) throws Exception {
		int uid = call.intParam("hpUid");
		JSONObject owner = user(uid), shop = shopOf(uid);
		if (owner == null)
			return Backend.fail("No such user");
		int viewer = Shop.userId(call.user());
		JSONArray follows = Shop.newest(Shop.list("ShopFavorites"), "UserID", uid);
		JSONObject info = new JSONObject().put("UserID", uid).put("Name", owner.getString("UserName"))
				.put("AvatarUrl", avatar(uid)).put("Url", "/weshop/user/WsUserHome.aspx?hpUid=" + uid)
				.put("ShopID", shop == null ? 0 : shop.getInt("ID")).put("FansCount", fans(shop))
				.put("Favorited", shop != null && Shop.find2(Shop.list("ShopFavorites"), "ShopID", shop.getInt("ID"), "UserID", viewer) != null);
		JSONObject answer = Backend.ok("").put("UserInfo", info)
				.put("Counts", new JSONObject().put("FollowCount", follows.length()).put("FansCount", fans(shop)));
		if (call.intParam("kid") == 3)
			return Backend.page(answer, "Items", products(shop, 0, 0), call);
		if (call.intParam("kid") == 4)
			return Backend.page(answer, "Orders", feed(owner, follows, viewer), call);
		return answer;
	}

	/**
	 * The shop's products (all for max 0), or those the user favours.
	 */
	static JSONArray products(JSONObject shop, int max, int favouredBy) throws Exception {
		JSONArray products = Shop.list("Products"), items = new JSONArray();
		for (int i = 0; shop != null && i < products.length() && (max == 0 || items.length() < max); i++) {
			JSONObject product = products.getJSONObject(i);
			int id = product.getInt("ID");
			if (product.getInt("ShopID") != shop.getInt("ID") || favouredBy != 0
					&& Shop.find2(Shop.list("Favorites"), "ItemID", id, "UserID", favouredBy) == null)
				continue;
			items.put(new JSONObject().put("Title", product.getString("Title")).put("Price", Shop.price(product))
					.put("Images", product.getJSONArray("Pictures"))
					.put("Link", Shop.action(220, product.getString("Title"), "ItemID=" + id).put("KeepHistory", true)));
		}
		return items;
	}

	/**
	 * The user's feed, newest first: the shops followed (a badge where it is the viewer's), the
	 * products favoured, then the posts. A deleted post or product keeps its place without content.
	 */
	static JSONArray feed(JSONObject owner, JSONArray follows, int viewer) throws Exception {
		int uid = owner.getInt("ID");
		JSONObject author = new JSONObject().put("Avatar", avatar(uid)).put("Name", owner.getString("UserName"));
		JSONArray feed = new JSONArray();
		for (int i = 0; i < follows.length(); i++) {
			JSONObject shop = Backend.find(Shop.list("Shops"), "ID", follows.getJSONObject(i).getInt("ShopID"));
			String label = "Followed " + shop.getString("Name");
			JSONArray images = new JSONArray(), products = products(shop, 3, 0);
			for (int j = 0; j < products.length(); j++)
				images.put(products.getJSONObject(j).getJSONArray("Images").get(0));
			feed.put(new JSONObject().put("Type", 4).put("Author", author).put("Detail", new JSONObject().put("Content", label))
					.put("Action", new JSONObject().put("Label", label).put("Images", images)
							.put("HasBadge", shop.getInt("OwnerID") == viewer)
							.put("Link", Shop.action(200009, shop.getString("Name"), "&hpUid=" + shop.getInt("OwnerID")))));
		}
		JSONArray favorites = Shop.newest(Shop.list("Favorites"), "UserID", uid);
		for (int i = 0; i < favorites.length(); i++)
			feed.put(entry(author, "", "Favourited", favorites.getJSONObject(i).getInt("ItemID")));
		JSONArray posts = Shop.newest(Backend.list("user", "Posts"), "UserID", uid);
		for (int i = 0; i < posts.length(); i++) {
			JSONObject post = posts.getJSONObject(i);
			feed.put(entry(author, post.getString("Time"), post.optBoolean("Deleted") ? null : post.getString("Text"),
					post.optInt("ItemID")));
		}
		return feed;
	}

	/**
	 * A post or favourite (type 3): its text, with the product's pictures and page if it names one.
	 */
	static JSONObject entry(JSONObject author, String time, String text, int itemId) throws Exception {
		JSONObject product = Shop.product(itemId), body = new JSONObject().put("Images", new JSONArray());
		if (product != null && text != null && text.equals("Favourited"))
			text = text + " " + product.getString("Title");
		if (product != null)
			body.put("Images", product.getJSONArray("Pictures"))
					.put("Link", Shop.action(220, product.getString("Title"), "ItemID=" + itemId).put("KeepHistory", true));
		else if (itemId != 0)
			text = null;
		body.put("Summary", text == null ? "" : text);
		JSONObject detail = text == null ? new JSONObject() : new JSONObject().put("Content", text);
		return new JSONObject().put("Type", 3).put("Author", author).put("Time", time).put("Body", body).put("Detail", detail);
	}

	/**
	 * Stops following the user hpUid: the user's shop leaves the caller's favourite shops.
	 */
	static Object unfollow(Backend.Call call) throws Exception {
		JSONObject shop = shopOf(call.intParam("hpUid"));
		if (shop == null)
			return Backend.fail("No such shop");
		call.params.put("ShopID", String.valueOf(shop.getInt("ID")));
		return Shop.favorite(call, false, true);
	}

	/**
	 * The caller's account page: profile with counts, and per shop followed its owner, three
	 * products, those of it the caller favours and the owner's links.
	 */
	static Object info(Backend.Call call) throws Exception {
		JSONObject user = call.user();
		if (user == null)
			return Backend.fail("Please log in first");
		int id = user.getInt("ID");
		JSONArray follows = Shop.newest(Shop.list("ShopFavorites"), "UserID", id), items = new JSONArray();
		for (int i = 0; i < follows.length(); i++) {
			JSONObject shop = Backend.find(Shop.list("Shops"), "ID", follows.getJSONObject(i).getInt("ShopID"));
			int owner = shop.getInt("OwnerID");
			JSONObject item = new JSONObject()
					.put("User", new JSONObject().put("Uid", owner).put("Name", user(owner).getString("UserName")).put("AvatarUrl", avatar(owner)))
					.put("Primary", new JSONObject().put("Products", products(shop, 3, 0))
							.put("MoreAction", Shop.action(200010, shop.getString("Name"), "&shopId=" + shop.getInt("ID"))))
					.put("Secondary", new JSONObject().put("Products", products(shop, 3, id)));
			JSONObject profile = Backend.find(Backend.list("user", "Profiles"), "UserID", owner);
			for (int j = 0; profile != null && j < 3; j++) {
				String key = new String[] { "Location", "Site", "Tag" }[j];
				if (profile.has(key))
					item.put(key, new JSONObject().put("Url", profile.get(key)));
			}
			items.put(item);
		}
		JSONObject info = new JSONObject().put("Title", "Following " + follows.length()).put("Content", "Fans " + fans(shopOf(id)));
		return Backend.ok("").put("UserName", user.getString("UserName")).put("AvatarUrl", avatar(id))
				.put("HideAccount", Backend.data().getJSONObject("start").optBoolean("HideAccount") ? "1" : "0")
				.put("Profile", new JSONObject().put("Info", info)).put("Items", items);
	}
}
