package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of a login, a rename or a login check: the login string and who it belongs to.
 */
public final class LoginResult {
	public ActionGroup status;
	public String loginStr;
	public String userId;
	public String userName;
	public String token;

	public LoginResult(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		loginStr = json.optString("LoginStr");
		userId = json.optString("UserID");
		userName = json.optString("UserName");
		token = json.optString("Token");
	}
}
