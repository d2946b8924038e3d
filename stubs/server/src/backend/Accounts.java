package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Routes of the accounts: log in and out, register, rename, change password, bind the push token,
 * the update check and its package, and the new-item check. State: "start"."Users",
 * "accounts"."Update" (newest version) and "accounts"."News" (items told of by the background
 * check).
 */
final class Accounts {
	static void register() {
		Backend.route("/passport/UserLogin", Accounts::login);
		Backend.route("/passport/UserReg", Accounts::reg);
		Backend.route("/passport/UserNameEdit", Accounts::rename);
		Backend.route("/passport/UserPswEdit", Accounts::changePassword);
		Backend.route("/apns/Bind", Accounts::bind);
		Backend.route("/weshop/login/WsUserLogout", Accounts::logout);
		Backend.route("/utility/Update", Accounts::update);
		Backend.route("/main/CheckNew", Accounts::checkNew);
	}

	private static JSONObject loggedIn(JSONObject user) throws Exception {
		user.put("LoginStr", Start.newLoginString());
		return Backend.ok("Welcome, " + user.getString("UserName")).put("LoginStr", user.getString("LoginStr"))
				.put("UserID", String.valueOf(user.getInt("ID"))).put("UserName", user.getString("UserName"));
	}

	static Object login(Backend.Call call) throws Exception {
		JSONObject user = Backend.find(Backend.list("start", "Users"), "UserName", call.param("u"));
		if (user == null || !user.getString("PassWord").equals(call.param("p")))
			return Backend.fail("Wrong user name or password");
		return loggedIn(user);
	}

	static Object reg(Backend.Call call) throws Exception {
		JSONArray users = Backend.list("start", "Users");
		String name = call.param("UserName").trim();
		if (name.isEmpty() || call.param("PassWord").isEmpty())
			return Backend.fail("User name and password are required");
		if (Backend.find(users, "UserName", name) != null)
			return Backend.fail("The user name " + name + " is taken");
		JSONObject user = new JSONObject().put("ID", Backend.nextId(users, "ID")).put("UserName", name)
				.put("PassWord", call.param("PassWord")).put("Phone", call.param("UserPhone"))
				.put("Email", call.param("UserEmail")).put("LoginStr", Start.newLoginString());
		users.put(user);
		return Backend.ok("Registered").put("Data", user.getString("LoginStr"));
	}

	static Object rename(Backend.Call call) throws Exception {
		JSONObject user = call.user();
		if (user == null)
			return Backend.fail("Not logged in");
		if (!user.getString("PassWord").equals(call.param("PassWord")))
			return Backend.fail("Wrong password");
		String name = call.param("NewUserName").trim();
		if (name.isEmpty())
			return Backend.fail("The new user name is empty");
		JSONObject other = Backend.find(Backend.list("start", "Users"), "UserName", name);
		if (other != null && other != user)
			return Backend.fail("The user name " + name + " is taken");
		user.put("UserName", name);
		return loggedIn(user);
	}

	static Object changePassword(Backend.Call call) throws Exception {
		JSONObject user = call.user();
		if (user == null)
			return Backend.fail("Not logged in");
		if (!user.getString("PassWord").equals(call.param("OldPassWord")))
			return Backend.fail("Wrong current password");
		if (call.param("NewPassWord").isEmpty())
			return Backend.fail("The new password is empty");
		user.put("PassWord", call.param("NewPassWord"));
		return Backend.ok("Password changed");
	}

	static Object bind(Backend.Call call) throws Exception {
		JSONObject user = call.user();
		if (user == null)
			return Backend.fail("Not logged in");
		user.put("PushToken", call.param("TOKEN"));
		return Backend.ok("Bound");
	}

	static Object logout(Backend.Call call) throws Exception {
		JSONObject user = call.user();
		if (user == null)
			return Backend.fail("Not logged in");
		user.put("LoginStr", "");
		return Backend.ok("Logged out");
	}

	/**
	 * The newest version, if it is newer than the app's SoftVersion (compared number by number).
	 */
	/**
	 * The newest version's package at the address the update check gives (a small file in its
	 * place); null for any other file.
	 */
	static byte[] updatePackage(String path) throws Exception {
		JSONObject latest = Backend.data.getJSONObject("accounts").getJSONObject("Update");
		if (!path.equals(latest.getString("Url")))
			return null;
		return ("Client " + latest.getString("Version") + " package stand-in\n").getBytes("UTF-8");
	}

	static Object update(Backend.Call call) throws Exception {
		JSONObject latest = Backend.data.getJSONObject("accounts").getJSONObject("Update");
		String[] mine = call.param("SoftVersion").split("\\.");
		String[] theirs = latest.getString("Version").split("\\.");
		int order = 0;
		for (int i = 0; order == 0 && i < Math.max(mine.length, theirs.length); i++)
			order = Integer.compare(i < theirs.length ? Integer.parseInt(theirs[i]) : 0,
					i < mine.length && !mine[i].isEmpty() ? Integer.parseInt(mine[i]) : 0);
		if (order <= 0)
			return Backend.fail("You have the newest version");
		return Backend.ok("").put("Version", latest.getString("Version")).put("Notes", latest.getString("Notes"))
				.put("Url", latest.getString("Url"));
	}

	/**
	 * The newest item told of by the background check, if newer than LastID.
	 */
	static Object checkNew(Backend.Call call) throws Exception {
		JSONArray news = Backend.list("accounts", "News");
		JSONObject newest = null;
		for (int i = 0; i < news.length(); i++)
			if (newest == null || news.getJSONObject(i).getLong("ID") > newest.getLong("ID"))
				newest = news.getJSONObject(i);
		JSONObject answer = Backend.ok("");
		if (newest == null || newest.getLong("ID") <= Long.parseLong("0" + call.param("LastID")))
			return answer.put("NewLastID", 0);
		return answer.put("NewLastID", newest.getLong("ID")).put("NewContent", newest.getString("Content"))
				.put("ZhuiType", newest.optInt("ZhuiType")).put("ZhuiID", newest.optInt("ZhuiID"));
	}
}
