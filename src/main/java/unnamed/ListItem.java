package unnamed;

import org.json.JSONObject;

/**
 * An item of a module page section: title, summary, image, what it links to (a target with a
 * cover, whose image stands in when the item has none) and the action a tap launches (or null).
 */
public final class ListItem {
	public String title;
	public String summary;
	public String imageUrl;
	public Link link;
	public ActionItem action;

	public ListItem(JSONObject json) {
		title = json.optString("Title");
		summary = json.optString("Summary");
		imageUrl = json.optString("ImageUrl");
		link = new Link(json.optJSONObject("Link"));
		if (json.optJSONObject("Action") != null)
			action = new ActionItem(json.optJSONObject("Action"));
	}

	public static final class Link {
		public int type;
		public Target target;

		Link(JSONObject json) {
			if (json == null)
				return;
			type = json.optInt("Type");
			if (json.optJSONObject("Target") != null)
				target = new Target(json.optJSONObject("Target"));
		}
	}

	public static final class Target {
		public Cover cover;
		public String imageUrl;

		Target(JSONObject json) {
			imageUrl = json.optString("ImageUrl");
			if (json.optJSONObject("Cover") != null)
				cover = new Cover(json.optJSONObject("Cover"));
		}
	}

	public static final class Cover {
		public String url;

		Cover(JSONObject json) {
			url = json.optString("Url");
		}
	}
}
