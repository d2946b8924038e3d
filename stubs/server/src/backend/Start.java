package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.Iterator;

/**
 * Routes of the start: home data and content, automatic registration, login check and the cart
 * count. State: section "start" (look of the home, its groups, the users).
 */
final class Start {
	private static final SecureRandom RANDOM = new SecureRandom();

	static void register() {
		Backend.route("/main/SoftInfo", Start::softInfo);
		Backend.route("/main/Index", Start::index);
		Backend.route("/main/Page", Start::page);
		Backend.route("/passport/UserRegAuto", Start::regAuto);
		Backend.route("/weshop/login/WsUserLoginCheck", Start::loginCheck);
		Backend.route("/weshop/order/WsShopCartListSimple", Start::cartCount);
	}

	static JSONObject start() {
		return Backend.data.optJSONObject("start");
	}

	/**
	 * The home groups of all sections, in their order.
	 */
	static JSONArray groups() {
		JSONArray groups = new JSONArray();
		for (Iterator<String> keys = Backend.data.keys(); keys.hasNext();) {
			JSONArray part = Backend.data.optJSONObject(keys.next()).optJSONArray("Groups");
			for (int i = 0; part != null && i < part.length(); i++)
				groups.put(part.opt(i));
		}
		return groups;
	}

	static Object softInfo(Backend.Call call) throws Exception {
		JSONObject start = start();
		return Backend.ok("").put("TemplateID", start.optInt("TemplateID")).put("HideAccount", start.optBoolean("HideAccount"))
				.put("ShowUnreadCount", start.optBoolean("ShowUnreadCount")).put("Splash", start.opt("Splash"))
				.put("Groups", groups());
	}

	static Object index(Backend.Call call) throws Exception {
		JSONObject start = start();
		JSONObject user = call.user();
		return Backend.ok("").put("Module", start.opt("Module")).put("Actions", start.opt("Actions"))
				.put("Groups", groups()).put("Notice", start.opt("Notice"))
				.put("UnreadCount", user == null ? 0 : unread(user.optInt("ID")));
	}

	/**
	 * The home module's web page: a link per action of the home and per group.
	 */
	static Object page(Backend.Call call) throws Exception {
		StringBuilder html = new StringBuilder("<html><body>");
		JSONArray actions = start().optJSONArray("Actions");
		for (int i = 0; actions != null && i < actions.length(); i++)
			html.append("<p><a href=\"action:").append(i).append("\">").append(actions.getJSONObject(i).optString("Name"))
					.append("</a></p>");
		JSONArray groups = groups();
		for (int i = 0; i < groups.length(); i++)
			html.append("<p><a href=\"actiongroup:").append(groups.getJSONObject(i).optInt("ID")).append("\">")
					.append(groups.getJSONObject(i).getJSONArray("Items").getJSONObject(0).optString("Name"))
					.append("</a></p>");
		return html.append("</body></html>").toString();
	}

	/**
	 * Messages to the user not yet read.
	 */
	static int unread(int userId) throws Exception {
		JSONArray messages = Backend.list("messages", "Messages");
		int count = 0;
		for (int i = 0; i < messages.length(); i++) {
			JSONObject message = messages.getJSONObject(i);
			if (message.optInt("To") == userId && !message.optBoolean("Read"))
				count++;
		}
		return count;
	}

	static String newLoginString() {
		return "L" + Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
	}

	/**
	 * Creates a guest account with a random password and logs it in.
	 */
	static Object regAuto(Backend.Call call) throws Exception {
		JSONArray users = Backend.list("start", "Users");
		int id = Backend.nextId(users, "ID");
		String password = String.valueOf(100000 + RANDOM.nextInt(900000));
		JSONObject user = new JSONObject().put("ID", id).put("UserName", "guest" + id).put("PassWord", password)
				.put("LoginStr", newLoginString()).put("DevName", call.param("DevName"));
		users.put(user);
		return Backend.ok("Registered").put("LoginStr", user.getString("LoginStr")).put("UserName", user.getString("UserName"))
				.put("PassWord", password);
	}

	static Object loginCheck(Backend.Call call) throws Exception {
		JSONObject user = call.user();
		if (user == null)
			return Backend.fail("Not logged in");
		return Backend.ok("").put("UserID", String.valueOf(user.getInt("ID"))).put("UserName", user.getString("UserName"))
				.put("Token", user.getString("LoginStr"));
	}

	/**
	 * Number of lines in the user's cart.
	 */
	static Object cartCount(Backend.Call call) throws Exception {
		JSONObject user = call.user();
		if (user == null)
			return Backend.fail("Not logged in");
		JSONArray lines = Backend.list("cart", "Lines");
		int count = 0;
		for (int i = 0; i < lines.length(); i++)
			if (lines.getJSONObject(i).optInt("UserID") == user.getInt("ID"))
				count++;
		return Backend.ok("").put("Count", count);
	}
}
