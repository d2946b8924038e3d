package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The home content of the signed-in user: its look, the actions and groups its page links to, the
 * unread count and the server's notice.
 */
public final class PageData {
	public ActionGroup status;
	public HomeModule module;
	public ArrayList actions;
	public ArrayList groups;
	public int unreadCount;
	public String noticeId = "";
	public String noticeMessage = "";
	public String noticeUrl = "";
	public String noticeDate = "";

	public PageData(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		module = new HomeModule(json.optJSONObject("Module"));
		actions = ApiHelper.readItems(json.optJSONArray("Actions"));
		groups = ApiHelper.readGroups(json.optJSONArray("Groups"));
		unreadCount = json.optInt("UnreadCount");
		JSONObject notice = json.optJSONObject("Notice");
		if (notice != null) {
			noticeId = notice.optString("ID");
			noticeMessage = notice.optString("Message");
			noticeUrl = notice.optString("Url");
			noticeDate = notice.optString("Date");
		}
	}
}
