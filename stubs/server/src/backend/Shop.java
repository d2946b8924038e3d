package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Routes of the product pages and shop homes: product detail, add to cart, favourites of products
 * and shops, comments and likes, and a shop's products by category and keyword. State: section
 * "shop" (Shops, Products, Favorites, ShopFavorites, Comments); cart lines go to "cart"."Lines".
 */
final class Shop {
	static void register() {
		Backend.route("/weshop/item/WsItemDetail", Shop::detail);
		Backend.route("/weshop/shop/WsShopHome", Shop::home);
		Backend.route("/weshop/order/WsShopCartAdd", Shop::cartAdd);
		Backend.route("/weshop/item/WsUserFavAdd", call -> favorite(call, true, false));
		Backend.route("/weshop/item/WsUserFavDel", call -> favorite(call, false, false));
		Backend.route("/weshop/shop/WsShopFavAdd", call -> favorite(call, true, true));
		Backend.route("/weshop/shop/WsShopFavDel", call -> favorite(call, false, true));
		Backend.route("/weshop/item/WsCommentAdd", Shop::commentAdd);
		Backend.route("/weshop/item/WsCommentLike", Shop::commentLike);
		Backend.route("/weshop/item/WsCommentPage", Shop::commentPage);
	}

	static JSONArray list(String key) throws Exception {
		return Backend.list("shop", key);
	}

	static JSONObject product(int id) throws Exception {
		return Backend.find(list("Products"), "ID", id);
	}

	static JSONObject action(int type, String name, String param) throws Exception {
		return new JSONObject().put("Type", type).put("Name", name).put("ActionParam", param);
	}

	static JSONObject price(JSONObject product) throws Exception {
		return new JSONObject().put("Currency", product.getString("Currency")).put("Amount", product.getString("Price"));
	}

	/**
	 * Entries of array (newest last) with key equal to value, newest first.
	 */
	static JSONArray newest(JSONArray array, String key, Object value) {
		JSONArray found = new JSONArray();
		for (int i = array.length() - 1; i >= 0; i--)
			if (String.valueOf(value).equals(array.optJSONObject(i).optString(key)))
				found.put(array.optJSONObject(i));
		return found;
	}

	static JSONObject find2(JSONArray array, String key1, Object value1, String key2, Object value2) {
		JSONArray found = newest(array, key1, value1);
		return Backend.find(found, key2, value2);
	}

	static int userId(JSONObject user) {
		return user == null ? 0 : user.optInt("ID");
	}

	static Object detail(Backend.Call call) throws Exception {
		JSONObject product = product(call.intParam("ItemID"));
		if (product == null)
			return Backend.fail("No such product");
		JSONObject shop = Backend.find(list("Shops"), "ID", product.getInt("ShopID"));
		JSONObject user = call.user();
		int id = product.getInt("ID"), owner = shop.getInt("OwnerID");
		JSONArray favorites = newest(list("Favorites"), "ItemID", id);
		JSONArray users = new JSONArray();
		for (int i = 0; i < favorites.length() && i < 6; i++)
			users.put(favoriteUser(favorites.getJSONObject(i).getInt("UserID")));
		JSONObject item = new JSONObject().put("ID", id).put("GroupID", product.getInt("CategoryID"))
				.put("Title", product.getString("Title")).put("Price", price(product))
				.put("PictureUrls", product.getJSONArray("Pictures")).put("CallLink", product.optString("CallLink"))
				.put("Favorited", Backend.find(favorites, "UserID", userId(user)) != null)
				.put("FavoriteCount", favorites.length()).put("FavoriteUsers", users)
				.put("RowSpecs", product.optJSONArray("RowSpecs")).put("ColumnSpecs", product.optJSONArray("ColumnSpecs"))
				.put("Skus", product.optJSONArray("Skus"));
		String shopParam = "ShopID=" + shop.getInt("ID");
		JSONObject shopInfo = new JSONObject().put("ID", shop.getInt("ID")).put("Name", shop.getString("Name"))
				.put("CartEnabled", shop.optBoolean("CartEnabled")).put("ContactUid", owner).put("HomepageUid", owner)
				.put("ContactAction", action(240, "Contact", "&toUID=" + owner))
				.put("FavoriteAddAction", action(0, "Favourite", shopParam))
				.put("FavoriteRemoveAction", action(0, "Unfavourite", shopParam))
				.put("FavoriteAddable", find2(list("ShopFavorites"), "ShopID", shop.getInt("ID"), "UserID", userId(user)) == null);
		JSONArray comments = newest(list("Comments"), "ItemID", id), latest = new JSONArray();
		for (int i = 0; i < comments.length() && i < 3; i++)
			latest.put(comment(comments.getJSONObject(i), user));
		JSONArray tabs = new JSONArray().put(new JSONObject().put("Name", "Comments"))
				.put(new JSONObject().put("Name", "Details").put("Content", product.optString("Description")))
				.put(new JSONObject().put("Name", "Service").put("Content", shop.optString("Service"))
						.put("Action", action(0, "Service terms", "ArticleID=3")));
		return Backend.ok("").put("Item", item).put("Shop", shopInfo).put("Contacts", shop.optJSONArray("Contacts"))
				.put("CommentSection", new JSONObject().put("Link", "/weshop/item/WsCommentPage.aspx?ItemID=" + id)
						.put("Items", latest))
				.put("Pictures", product.optJSONArray("DetailPictures"))
				.put("Tabs", tabs).put("ConsultAction", action(240, "Consult", "&toUID=" + owner));
	}

	static JSONObject favoriteUser(int id) throws Exception {
		JSONObject user = Backend.find(Backend.list("start", "Users"), "ID", id);
		return new JSONObject().put("ID", id).put("Name", user == null ? "" : user.getString("UserName"));
	}

	/**
	 * A stored comment as the app shows it to user: the author's name and avatar, a shop badge
	 * for the shop's owner, and a like button on others' comments.
	 */
	static JSONObject comment(JSONObject stored, JSONObject user) throws Exception {
		int author = stored.getInt("UserID");
		return new JSONObject(stored.toString()).put("AuthorID", author).put("HpUid", author)
				.put("Title", favoriteUser(author).getString("Name")).put("ImageUrl", "/images/avatar" + author + "_40x40.png")
				.put("ShowCount", author != userId(user));
	}

	/**
	 * The shop's name and categories with one page of its products, of the category (a group
	 * takes its sub-categories in) and with the keyword in the title.
	 */
	static Object home(Backend.Call call) throws Exception {
		JSONObject shop = Backend.find(list("Shops"), "ID", call.intParam("shopId"));
		if (shop == null)
			return Backend.fail("No such shop");
		int category = call.intParam("CategoryID");
		String keyword = call.param("Keyword").toLowerCase();
		JSONArray categories = shop.getJSONArray("Categories"), items = new JSONArray();
		JSONObject group = Backend.find(categories, "ID", category);
		JSONArray products = list("Products");
		for (int i = 0; i < products.length(); i++) {
			JSONObject product = products.getJSONObject(i);
			int in = product.getInt("CategoryID");
			if (product.getInt("ShopID") != shop.getInt("ID") || !product.getString("Title").toLowerCase().contains(keyword))
				continue;
			if (category != 0 && in != category && (group == null || Backend.find(group.getJSONArray("Children"), "ID", in) == null))
				continue;
			items.put(new JSONObject().put("Title", product.getString("Title")).put("Price", price(product))
					.put("Images", product.getJSONArray("Pictures"))
					.put("Link", action(220, product.getString("Title"), "ItemID=" + product.getInt("ID")).put("KeepHistory", true)));
		}
		JSONObject answer = Backend.ok("").put("ShopID", shop.getInt("ID")).put("Name", shop.getString("Name"))
				.put("Categories", categories);
		return Backend.page(answer, "Items", items, call);
	}

	/**
	 * Puts Num of the item (and SKU) in the user's cart, within the stock; a product with SKUs
	 * needs one. Answers the number of lines in the cart.
	 */
	static Object cartAdd(Backend.Call call) throws Exception {
		JSONObject user = call.user();
		if (user == null)
			return Backend.fail("Please log in first");
		JSONObject product = product(call.intParam("ItemID"));
		if (product == null)
			return Backend.fail("No such product");
		int skuId = call.intParam("SkuId", -1), num = call.intParam("Num");
		int stock = product.optInt("Stock");
		JSONArray skus = product.optJSONArray("Skus");
		if (skus != null && skus.length() > 0) {
			JSONObject sku = Backend.find(skus, "ID", skuId);
			if (sku == null)
				return Backend.fail("Please choose a specification");
			stock = sku.getInt("Stock");
		} else {
			skuId = -1;
		}
		if (num < 1)
			return Backend.fail("Please choose a count");
		JSONArray lines = Backend.list("cart", "Lines");
		JSONObject line = null;
		for (int i = 0; i < lines.length(); i++) {
			JSONObject l = lines.getJSONObject(i);
			if (l.getInt("UserID") == userId(user) && l.getInt("ItemID") == product.getInt("ID") && l.getInt("SkuID") == skuId)
				line = l;
		}
		int total = num + (line == null ? 0 : line.getInt("Num"));
		if (total > stock)
			return Backend.fail("Only " + stock + " left in stock");
		if (line == null)
			lines.put(new JSONObject().put("ID", Backend.nextId(lines, "ID")).put("UserID", userId(user))
					.put("ShopID", product.getInt("ShopID")).put("ItemID", product.getInt("ID")).put("SkuID", skuId)
					.put("Num", total));
		else
			line.put("Num", total);
		return Backend.ok("Added").put("Count", newest(lines, "UserID", userId(user)).length());
	}

	/**
	 * Adds or removes the user's favourite of a product (answering the user's entry) or of a shop
	 * (answering the action back).
	 */
	static Object favorite(Backend.Call call, boolean add, boolean shop) throws Exception {
		JSONObject user = call.user();
		if (user == null)
			return Backend.fail("Please log in first");
		String key = shop ? "ShopID" : "ItemID";
		int id = call.intParam(shop ? "ShopID" : "ItemId");
		if (Backend.find(list(shop ? "Shops" : "Products"), "ID", id) == null)
			return Backend.fail(shop ? "No such shop" : "No such product");
		JSONArray favorites = list(shop ? "ShopFavorites" : "Favorites");
		JSONObject found = find2(favorites, key, id, "UserID", userId(user));
		if (add == (found != null))
			return Backend.fail(add ? "Already among your favourites" : "Not among your favourites");
		if (add)
			favorites.put(new JSONObject().put("UserID", userId(user)).put(key, id).put("GroupID", call.intParam("gid")));
		for (int i = 0; !add && i < favorites.length(); i++)
			if (favorites.opt(i) == found)
				favorites.remove(i);
		if (!shop)
			return Backend.ok("").put("Item", favoriteUser(userId(user)));
		return Backend.ok("").put(add ? "RemoveAction" : "AddAction", action(0, add ? "Unfavourite" : "Favourite", "ShopID=" + id));
	}

	/**
	 * Stores a comment on a product; with reply ids, a reply to that comment.
	 */
	static Object commentAdd(Backend.Call call) throws Exception {
		JSONObject user = call.user();
		if (user == null)
			return Backend.fail("Please log in first");
		JSONObject product = product(call.intParam("ItemCode"));
		if (product == null)
			return Backend.fail("No such product");
		String text = call.param("Content").trim();
		if (text.isEmpty())
			return Backend.fail("Please write a comment");
		JSONArray comments = list("Comments");
		int replyId = call.intParam("ReplyID");
		if (replyId != 0 && Backend.find(comments, "ID", replyId) == null)
			return Backend.fail("The comment you reply to is gone");
		JSONObject shop = Backend.find(list("Shops"), "ID", product.getInt("ShopID"));
		JSONObject stored = new JSONObject().put("ID", Backend.nextId(comments, "ID")).put("ItemID", product.getInt("ID"))
				.put("UserID", userId(user)).put("Subtitle", text).put("ReplyID", replyId)
				.put("ReplyUserID", call.intParam("ReplyUserID")).put("BadgeType", userId(user) == shop.getInt("OwnerID") ? 2 : 0)
				.put("Likes", new JSONArray());
		comments.put(stored);
		return Backend.ok("Posted").put("Comment", comment(stored, user));
	}

	static Object commentLike(Backend.Call call) throws Exception {
		JSONObject user = call.user();
		if (user == null)
			return Backend.fail("Please log in first");
		JSONObject comment = Backend.find(list("Comments"), "ID", call.intParam("CommentID"));
		if (comment == null)
			return Backend.fail("No such comment");
		if (comment.getInt("UserID") == userId(user))
			return Backend.fail("That is your own comment");
		JSONArray likes = comment.getJSONArray("Likes");
		for (int i = 0; i < likes.length(); i++)
			if (likes.getInt(i) == userId(user))
				return Backend.fail("You like it already");
		likes.put(userId(user));
		return Backend.ok("Liked");
	}

	/**
	 * All comments of a product as a web page, newest first.
	 */
	static Object commentPage(Backend.Call call) throws Exception {
		JSONArray comments = newest(list("Comments"), "ItemID", call.intParam("ItemID"));
		StringBuilder html = new StringBuilder("<html><body>");
		for (int i = 0; i < comments.length(); i++) {
			JSONObject comment = comments.getJSONObject(i);
			html.append("<p><b>").append(favoriteUser(comment.getInt("UserID")).getString("Name")).append("</b> ")
					.append(comment.getString("Subtitle").replace("<", "&lt;")).append(" (")
					.append(comment.getJSONArray("Likes").length()).append(")</p>");
		}
		return html.append("</body></html>").toString();
	}
}
