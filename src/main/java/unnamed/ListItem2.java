package unnamed;

import org.json.JSONObject;

/**
 * A comment or repost of a post: who, what, when.
 */
public final class ListItem2 {
	public String name;
	public String text;
	public String time;

	ListItem2(JSONObject json) {
		name = json.optString("Name");
		text = json.optString("Text");
		time = json.optString("Time");
	}

	@Override
	public String toString() {
		return name + ": " + text + "\n" + time;
	}
}
