package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The start screen's picture and what tapping it opens (link type 0 only).
 */
public final class SplashInfo {
	public String imageUrl = "";
	public int linkType = -1;
	public ArrayList items = new ArrayList();

	public SplashInfo(JSONObject json) {
		if (json == null)
			return;
		imageUrl = json.optString("ImageUrl");
		linkType = json.optInt("LinkType", -1);
		items = ApiHelper.readItems(json.optJSONArray("Items"));
	}
}
