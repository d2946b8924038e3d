package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The content of a module page: its HTML ("" for a native page), or a background and its sections
 * (ModuleConfig each). The status's actions are the page's menu.
 */
public final class ModulePageData {
	public ActionGroup result;
	public String html;
	public int bgColor;
	public String bgImageUrl;
	public ArrayList sections = new ArrayList();

	public ModulePageData(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		result = new ActionGroup(json.optJSONObject("StatusInfo"));
		html = json.optString("Html");
		bgColor = ModuleConfig.color(json.optString("BackgroundColor"), 0);
		bgImageUrl = json.optString("BackgroundImage");
		JSONArray array = json.optJSONArray("Sections");
		for (int i = 0; array != null && i < array.length(); i++)
			sections.add(new ModuleConfig(array.getJSONObject(i)));
	}
}
