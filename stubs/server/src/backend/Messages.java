/*
 * Serves the chat with one user, sending a message, the latest conversations and the friends'
 * feed. The first three work on the "messages" list and walk it from the end, so the newest
 * messages come first. history marks the messages sent to the caller as read and lists each linked
 * product once. last keeps only the newest message per other user. friends lists the owners of the
 * shops the caller follows, each owner once, with their favourites and then their posts that are
 * not deleted.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Routes of the messages and the friends' feed: the chat with a user (paged, newest first; the
 * user's messages in it read), sending a message, the caller's latest conversations, and the feed
 * of the users whose shops the caller follows (their favourites, then their posts, newest first).
 * State: "messages"."Messages" [{ID, From, To, Read, Time, Content, GoodsID}], in the order sent.
 */
final class Messages {
	static void register() {
		Backend.route("/weshop/user/WsMsgList", Messages::history);
		Backend.route("/weshop/user/WsMsgAdd", Messages::add);
		Backend.route("/weshop/user/WsMsgLast", Messages::last);
		Backend.route("/weshop/user/WsFriendDynamic", Messages::friends);
	}

	static JSONArray messages() throws Exception {
		return Backend.list("messages", "Messages");
	}

	/**
	 * A message as the app reads it, showing the user shown (the sender in a chat, the other user
	 * in the latest conversations).
	 */
	static JSONObject message(JSONObject stored, int me, int shown) throws Exception {
		return new JSONObject().put("ID", stored.getInt("ID")).put("Time", stored.getString("Time"))
				.put("Self", stored.getInt("From") == me).put("Uid", shown)
				.put("Name", Users.user(shown).getString("UserName")).put("Avatar", Users.avatar(shown))
				.put("Content", stored.getString("Content")).put("GoodsID", stored.optInt("GoodsID"));
	}

	static Object history(Backend.Call call) throws Exception {
		JSONObject user = call.user(), other = Users.user(call.intParam("toUID"));
		if (user == null)
			return Backend.fail("Please log in first");
		if (other == null)
			return Backend.fail("No such user");
		int me = user.getInt("ID"), peer = other.getInt("ID");
		JSONArray messages = messages(), chat = new JSONArray(), goods = new JSONArray();
		for (int i = messages.length() - 1; i >= 0; i--) {
			JSONObject stored = messages.getJSONObject(i);
			int from = stored.getInt("From"), to = stored.getInt("To");
			if (!(from == me && to == peer || from == peer && to == me))
				continue;
			if (to == me)
				stored.put("Read", true);
			chat.put(message(stored, me, from));
			JSONObject product = Shop.product(stored.optInt("GoodsID"));
			if (product != null && Backend.find(goods, "ID", product.getInt("ID")) == null)
				goods.put(new JSONObject().put("ID", product.getInt("ID")).put("Name", product.getString("Title"))
						.put("Image", product.getJSONArray("Pictures").get(0))
						.put("Detail", product.getString("Currency") + product.getString("Price") + "  "
								+ product.getString("Description")));
		}
		JSONObject answer = Backend.ok("").put("UserName", other.getString("UserName")).put("Goods", goods);
		return Backend.page(answer, "Messages", chat, call);
	}

	static Object add(Backend.Call call) throws Exception {
		JSONObject user = call.user(), other = Users.user(call.intParam("toUID"));
		if (user == null)
			return Backend.fail("Please log in first");
		if (other == null)
			return Backend.fail("No such user");
		String text = call.param("Msg").trim();
		if (text.isEmpty())
			return Backend.fail("Please write a message first");
		JSONArray messages = messages();
		JSONObject stored = new JSONObject().put("ID", Backend.nextId(messages, "ID")).put("From", user.getInt("ID"))
				.put("To", other.getInt("ID")).put("Read", false)
				.put("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())).put("Content", text)
				.put("GoodsID", call.intParam("GoodsID"));
		messages.put(stored);
		return Backend.ok("Sent").put("Message", message(stored, user.getInt("ID"), user.getInt("ID")));
	}

	/**
	 * Per other user the last message with the caller, newest first.
	 */
	static Object last(Backend.Call call) throws Exception {
		JSONObject user = call.user();
		if (user == null)
			return Backend.fail("Please log in first");
		int me = user.getInt("ID");
		JSONArray messages = messages(), items = new JSONArray();
		List<Integer> seen = new ArrayList<Integer>();
		for (int i = messages.length() - 1; i >= 0; i--) {
			JSONObject stored = messages.getJSONObject(i);
			int from = stored.getInt("From"), to = stored.getInt("To");
			int peer = from == me ? to : from;
			if ((from == me || to == me) && !seen.contains(peer)) {
				seen.add(peer);
				items.put(message(stored, me, peer));
			}
		}
		return Backend.page(Backend.ok(""), "Items", items, call);
	}

	/**
	 * The products the followed users favour (type 4, no attachment once the product is gone), then
	 * their posts (type 3), newest first.
	 */
	static Object friends(Backend.Call call) throws Exception {
		JSONObject user = call.user();
		if (user == null)
			return Backend.fail("Please log in first");
		JSONArray follows = Shop.newest(Shop.list("ShopFavorites"), "UserID", user.getInt("ID")), feed = new JSONArray();
		List<Integer> owners = new ArrayList<Integer>();
		for (int i = 0; i < follows.length(); i++) {
			int owner = Backend.find(Shop.list("Shops"), "ID", follows.getJSONObject(i).getInt("ShopID")).getInt("OwnerID");
			if (owners.contains(owner))
				continue;
			owners.add(owner);
			JSONArray favorites = Shop.newest(Shop.list("Favorites"), "UserID", owner);
			for (int j = 0; j < favorites.length(); j++) {
				JSONObject product = Shop.product(favorites.getJSONObject(j).getInt("ItemID"));
				String text = "Favourited " + (product == null ? "a product no longer sold" : product.getString("Title"));
				feed.put(entry(4, owner, "", text, product));
			}
		}
		JSONArray posts = Backend.list("user", "Posts");
		for (int i = posts.length() - 1; i >= 0; i--) {
			JSONObject post = posts.getJSONObject(i);
			if (owners.contains(post.getInt("UserID")) && !post.optBoolean("Deleted"))
				feed.put(entry(3, post.getInt("UserID"), post.getString("Time"), post.getString("Text"),
						Shop.product(post.optInt("ItemID"))));
		}
		return Backend.page(Backend.ok(""), "Items", feed, call);
	}

	static JSONObject entry(int type, int author, String time, String text, JSONObject product) throws Exception {
		JSONObject content = new JSONObject().put("Text", text);
		if (product != null)
			content.put("Attachment", new JSONObject().put("Title", product.getString("Title"))
					.put("Images", product.getJSONArray("Pictures")).put("Price", Shop.price(product))
					.put("Link", Shop.action(220, product.getString("Title"), "ItemID=" + product.getInt("ID"))
							.put("KeepHistory", true)));
		return new JSONObject().put("Type", type).put("Name", Users.user(author).getString("UserName"))
				.put("Avatar", Users.avatar(author)).put("Time", time).put("Content", content);
	}
}
