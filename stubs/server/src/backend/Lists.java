package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Routes of the lists: a list's pages (its entries, an entry's children or content, a
 * category's entries) and the user's favourite products. State: section "lists" (Lists,
 * Entries); the favourites are the shop's ("shop": Favorites, Products).
 */
final class Lists {
	static void register() {
		Backend.route("/list/ContentList", Lists::contentList);
		Backend.route("/weshop/item/WsItemFavList", Lists::favList);
	}

	/**
	 * One page of the list ActionID: its top entries, or the children of ParentID, or the content
	 * of ContentID (its children, else the entry itself), of category CategoryID if given.
	 */
	static Object contentList(Backend.Call call) throws Exception {
		JSONObject list = Backend.find(Backend.list("lists", "Lists"), "ID", call.param("ActionID"));
		if (list == null)
			return Backend.fail("This list is no longer offered");
		JSONArray all = Backend.list("lists", "Entries");
		int content = call.intParam("ContentID");
		int parent = content > 0 ? content : call.intParam("ParentID");
		int category = call.intParam("CategoryID");
		JSONArray entries = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			JSONObject entry = all.getJSONObject(i);
			if (entry.optInt("List") == list.getInt("ID") && entry.optInt("Parent") == parent
					&& (category == 0 || entry.optInt("Category") == category))
				entries.put(entry(entry));
		}
		if (content > 0 && entries.length() == 0) {
			JSONObject entry = Backend.find(all, "ID", content);
			if (entry == null) {
				JSONObject answer = Backend.fail("This entry is no longer here");
				answer.getJSONObject("StatusInfo").put("Actions", list.optJSONArray("Actions"));
				return answer;
			}
			entries.put(entry(entry));
		}
		JSONObject answer = Backend.ok("").put("ListStyle", list.optInt("Style")).put("ApiPath", "/list/ContentList")
				.put("PageSize", Math.max(1, call.intParam("PageSize", 20)));
		if (parent == 0)
			answer.put("ActionItems", list.optJSONArray("Actions"));
		return Backend.page(answer, content > 0 ? "Items" : list.optString("Entries", "Rows"), entries, call);
	}

	/**
	 * An entry as the app reads it; one with an article gets the action that opens it.
	 */
	static JSONObject entry(JSONObject entry) throws Exception {
		JSONObject out = new JSONObject(entry.toString());
		if (entry.has("Article") && !entry.has("Actions"))
			out.put("Actions", new JSONArray().put(new JSONObject().put("Name", "Read").put("Type", 0)
					.put("IsDefault", true).put("ActionParam", "ArticleID=" + entry.getInt("Article"))));
		return out;
	}

	/**
	 * The user's favourite products (the shop's favourites), of group FilterType (all for 0), as
	 * rows opening their product.
	 */
	static Object favList(Backend.Call call) throws Exception {
		JSONObject user = call.user();
		if (user == null)
			return Backend.fail("Log in to see your favourites");
		JSONArray favorites = Backend.list("shop", "Favorites");
		JSONArray products = Backend.list("shop", "Products");
		int filter = call.intParam("FilterType");
		JSONArray rows = new JSONArray();
		for (int i = 0; i < favorites.length(); i++) {
			JSONObject favorite = favorites.getJSONObject(i);
			JSONObject product = Backend.find(products, "ID", favorite.opt("ItemID"));
			if (product == null || favorite.optInt("UserID") != user.getInt("ID")
					|| filter != 0 && favorite.optInt("GroupID") != filter)
				continue;
			JSONArray pictures = product.optJSONArray("Pictures");
			rows.put(new JSONObject().put("ID", product.getInt("ID"))
					.put("Text", product.optString("Title") + " " + product.optString("Currency") + product.optString("Price"))
					.put("ImageUrl", pictures == null ? "" : pictures.optString(0)).put("Actions", new JSONArray().put(
							new JSONObject().put("Name", "View").put("Type", 220).put("ActionParam", "ItemID=" + product.getInt("ID")))));
		}
		JSONObject answer = Backend.ok("").put("ListStyle", 0).put("ApiPath", "/weshop/item/WsItemFavList")
				.put("PageSize", Math.max(1, call.intParam("PageSize", 20)));
		return Backend.page(answer, "Rows", rows, call);
	}
}
