package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the auto-registration: the new account and its login string.
 */
public final class RegResult {
	public ActionGroup status;
	public String loginString;
	public String username;
	public String password;

	public RegResult(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		loginString = json.optString("LoginStr");
		username = json.optString("UserName");
		password = json.optString("PassWord");
	}
}
