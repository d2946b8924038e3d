package unnamed;

import org.json.JSONObject;

/**
 * The person on a person's page, with the counts of those followed, fans and likes; each count
 * may open an item.
 */
public final class PersonInfo {
	public String avatarUrl, name, signature, location;
	public boolean verified;
	public Stat followingStat, fansStat, likesStat;

	public static final class Stat {
		public int count;
		public String label;
		public ActionItem action;

		Stat(JSONObject json) {
			count = json.optInt("Count");
			label = json.optString("Label");
			if (json.optJSONObject("Action") != null)
				action = new ActionItem(json.optJSONObject("Action"));
		}
	}

	PersonInfo(JSONObject json) {
		avatarUrl = json.optString("AvatarUrl");
		name = json.optString("Name");
		signature = json.optString("Signature");
		location = json.optString("Location");
		verified = json.optBoolean("Verified");
		followingStat = new Stat(json.optJSONObject("Following"));
		fansStat = new Stat(json.optJSONObject("Fans"));
		likesStat = new Stat(json.optJSONObject("Likes"));
	}

	/**
	 * Opens the item of a count, if it has one.
	 */
	static void open(PersonDetailBindTask task, Stat stat) {
		if (stat.action != null)
			ActionLauncher.launch(task.activity, stat.action, null);
	}
}
