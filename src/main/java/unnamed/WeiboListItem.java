package unnamed;

import org.json.JSONObject;

/**
 * A comment or repost of a post: who, what, when.
 */
public final class WeiboListItem {
	public String name;
	public String text;
	public String time;

	WeiboListItem(JSONObject json) {
		name = json.optString("Name");
		text = json.optString("Text");
		time = json.optString("Time");
	}

	@Override
	public String toString() {
		return name + ": " + text + "\n" + time;
	}
}
