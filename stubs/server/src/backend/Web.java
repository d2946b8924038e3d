package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Routes of the web screens: the pages of the in-app browser and of HTML mode, and the results of
 * HTML mode's page actions ("action:/content/HtmlAction.aspx?Name=..."), each counting its calls.
 * State: section "web" (Pages {Name, Title, Body}; Results {Name, Status, Message with {n} for the
 * count, Count, Actions}).
 */
final class Web {
	static void register() {
		Backend.route("/web/Page", Web::page);
		Backend.route("/content/HtmlAction", Web::action);
	}

	static Object page(Backend.Call call) throws Exception {
		JSONObject page = Backend.find(Backend.list("web", "Pages"), "Name", call.param("Name"));
		if (page == null)
			return "<html><head><title>Not found</title></head><body>No page " + call.param("Name") + "</body></html>";
		return "<html><head><title>" + page.getString("Title") + "</title></head><body>" + page.getString("Body")
				+ "</body></html>";
	}

	static Object action(Backend.Call call) throws Exception {
		JSONObject result = Backend.find(Backend.list("web", "Results"), "Name", call.param("Name"));
		if (result == null)
			return Backend.fail("This action is no longer there.");
		int count = result.optInt("Count") + 1;
		result.put("Count", count);
		return Backend.ok("").put("Result", new JSONObject().put("Status", result.optString("Status"))
				.put("ReturnCode", result.getString("Message").replace("{n}", String.valueOf(count)))
				.put("Actions", result.optJSONArray("Actions") == null ? new JSONArray() : result.getJSONArray("Actions")));
	}
}
