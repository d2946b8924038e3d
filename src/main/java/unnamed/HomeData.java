package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * What the app shows before and around its content: the splash, the home groups and the
 * template they are shown in.
 */
public final class HomeData {
	public ActionGroup status;
	public SplashInfo splashInfo;
	public ArrayList groups;
	public boolean hideAccount;
	public boolean showUnreadCount;
	public int templateId;

	public HomeData(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		splashInfo = new SplashInfo(json.optJSONObject("Splash"));
		groups = ApiHelper.readGroups(json.optJSONArray("Groups"));
		hideAccount = json.optBoolean("HideAccount");
		showUnreadCount = json.optBoolean("ShowUnreadCount");
		templateId = json.optInt("TemplateID");
	}
}
