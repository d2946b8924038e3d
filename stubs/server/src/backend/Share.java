package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The backend stand-in's share route: records a share of an item to a target (sharetype) and
 * answers the share's form, which the app shows next and sends to the form-submit route
 * (Forms.submit). The app's share form carries no ActionID, so the form of the latest share is
 * kept in "forms" under ActionID 0. State: section "share" ("Targets" by Type, the form's
 * "Fields", "Shares").
 */
final class Share {
	static void register() {
		Backend.route("/content/share2aiidnew", Share::share);
	}

	static Object share(Backend.Call call) throws Exception {
		JSONObject target = Backend.find(Backend.list("share", "Targets"), "Type", call.param("sharetype"));
		if (target == null)
			return Backend.fail("No such share target");
		String title = call.param("title").trim();
		if (title.isEmpty())
			return Backend.fail("Nothing to share");
		JSONArray shares = Backend.list("share", "Shares");
		JSONObject user = call.user();
		shares.put(new JSONObject().put("ID", Backend.nextId(shares, "ID")).put("UserID", user == null ? 0 : user.getInt("ID"))
				.put("Type", target.getInt("Type")).put("Title", title).put("ImageUrl", call.param("imgurl"))
				.put("Description", call.param("description")).put("ActionItem", new JSONObject(call.param("ActionItem"))));
		JSONObject form = new JSONObject().put("ActionID", 0).put("Title", "Share to " + target.getString("Name"))
				.put("Fields", Backend.list("share", "Fields"))
				.put("Reply", "\"" + title + "\" was shared to " + target.getString("Name"));
		JSONArray forms = Backend.list("forms", "Forms");
		for (int i = forms.length() - 1; i >= 0; i--)
			if (forms.getJSONObject(i).optInt("ActionID") == 0)
				forms.remove(i);
		forms.put(form);
		return Backend.ok("").put("Title", form.getString("Title")).put("Fields", form.getJSONArray("Fields"));
	}
}
