package backend;

import org.json.JSONObject;

/**
 * Routes of the Cordova page: its splash and the page itself. State: section "phonegap" (Splash
 * {BackgroundColor, ImageUrl, DisplayMode, Delay, DismissOnTouch, Items}; Page {Title, Text}).
 */
final class PhoneGapPage {
	static void register() {
		Backend.route("/phonegap/Splash", PhoneGapPage::splash);
		Backend.route("/phonegap/Page", PhoneGapPage::page);
	}

	static JSONObject section() {
		return Backend.data.optJSONObject("phonegap");
	}

	/**
	 * The splash shown before the page; none when the state has none.
	 */
	static Object splash(Backend.Call call) throws Exception {
		return Backend.ok("").putOpt("Splash", section().opt("Splash"));
	}

	static Object page(Backend.Call call) throws Exception {
		JSONObject page = section().getJSONObject("Page");
		return "<html><head><title>" + page.optString("Title") + "</title></head><body><h3>" + page.optString("Title")
				+ "</h3><p>" + page.optString("Text") + "</p></body></html>";
	}
}
