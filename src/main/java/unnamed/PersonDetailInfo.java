package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A person's page as fetchPersonDetail answers it: the status, the person with the follow and
 * message buttons, and the person's list. A block the backend leaves out is null.
 */
public final class PersonDetailInfo {
	public ActionGroup response;
	public Detail detail = new Detail();
	public PersonListData list;

	public static final class Detail {
		public PersonInfo person;
		public ActionButton followButton, messageButton;
	}

	public PersonDetailInfo(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		response = new ActionGroup(json.optJSONObject("StatusInfo"));
		if (json.optJSONObject("Person") != null)
			detail.person = new PersonInfo(json.getJSONObject("Person"));
		detail.followButton = ActionButton.read(json.optJSONObject("FollowButton"));
		detail.messageButton = ActionButton.read(json.optJSONObject("MessageButton"));
		JSONObject list = json.optJSONObject("List");
		if (list != null) {
			this.list = new PersonListData();
			this.list.items = ApiHelper.readItems(list.optJSONArray("Items"));
			if (list.optJSONObject("More") != null)
				this.list.more = new ActionItem(list.getJSONObject("More"));
		}
	}
}
