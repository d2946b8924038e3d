package unnamed;

import android.graphics.Color;

import org.json.JSONObject;

/**
 * Look of the home content: background colour (0 for none), background image and the web page
 * shown instead of the grid ("" for the grid).
 */
public final class HomeModule {
	public int backgroundColor;
	public String moduleUrl = "";
	public String pageUrl = "";

	public HomeModule(JSONObject json) {
		if (json == null)
			return;
		String color = json.optString("BackgroundColor");
		if (!color.equals(""))
			backgroundColor = Color.parseColor(color);
		moduleUrl = json.optString("ImageUrl");
		pageUrl = json.optString("PageUrl");
	}
}
