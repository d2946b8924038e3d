package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The signed-in user's account page: name, avatar, profile, and the shops the user follows.
 */
public final class UserInfoResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionGroup status;
	public String userName;
	public String avatarUrl;
	/** "1" hides the account entries of the options, "0" shows them */
	public String hideAccount;
	public Profile profile;
	/** FeedItems, one a followed shop */
	public ArrayList items;

	public UserInfoResult(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		userName = json.optString("UserName");
		avatarUrl = json.optString("AvatarUrl");
		hideAccount = json.optString("HideAccount");
		JSONObject part = json.optJSONObject("Profile");
		if (part != null)
			profile = new Profile(part);
		items = FeedItem.list(json.optJSONArray("Items"));
	}

	public static final class Profile implements Serializable {
		private static final long serialVersionUID = 1L;
		/** null: no info to show */
		public Info info;

		Profile(JSONObject json) {
			if (json.optJSONObject("Info") != null)
				info = new Info(json.optJSONObject("Info"));
		}
	}

	public static final class Info implements Serializable {
		private static final long serialVersionUID = 1L;
		public String title;
		public String content;

		Info(JSONObject json) {
			title = json.optString("Title");
			content = json.optString("Content");
		}
	}
}
