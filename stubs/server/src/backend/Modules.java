package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * Routes of the module pages: a page by its module key, and its content, an HTML page made from
 * its text and links or its background and sections. The answer's status carries the page's menu.
 * State: section "modules" (its home group, and "Pages" by "Key").
 */
final class Modules {
	static void register() {
		Backend.route("/module/ModuleInfo", Modules::info);
		Backend.route("/module/ModulePage", Modules::page);
	}

	private static JSONObject find(Backend.Call call) throws Exception {
		return Backend.find(Backend.list("modules", "Pages"), "Key", call.param("ModuleKey"));
	}

	static Object info(Backend.Call call) throws Exception {
		if (find(call) == null)
			return Backend.fail("No such module page: " + call.param("ModuleKey"));
		return Backend.ok("").put("PageUrl", "/module/ModulePage").put("PageParams",
				"ModuleKey=" + URLEncoder.encode(call.param("ModuleKey"), "UTF-8"));
	}

	static Object page(Backend.Call call) throws Exception {
		JSONObject page = find(call);
		if (page == null)
			return Backend.fail("No such module page: " + call.param("ModuleKey"));
		JSONObject answer = Backend.ok("");
		answer.getJSONObject("StatusInfo").put("Actions", page.optJSONArray("Menu")).put("HideRetry",
				page.optBoolean("HideRefresh"));
		if (page.has("Text"))
			return answer.put("Html", html(page));
		return answer.put("BackgroundColor", page.optString("BackgroundColor"))
				.put("BackgroundImage", page.optString("BackgroundImage")).put("Sections", page.optJSONArray("Sections"));
	}

	private static String html(JSONObject page) {
		StringBuilder html = new StringBuilder("<html><body><h1>").append(page.optString("Title")).append("</h1><p>")
				.append(page.optString("Text")).append("</p>");
		JSONArray links = page.optJSONArray("Links");
		for (int i = 0; links != null && i < links.length(); i++)
			html.append("<p><a href=\"").append(links.optJSONObject(i).optString("Url")).append("\">")
					.append(links.optJSONObject(i).optString("Name")).append("</a></p>");
		return html.append("</body></html>").toString();
	}
}
