package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An answer with its status and one value ("Data").
 */
public final class ActionResponse {
	public ActionGroup info;
	public String data;

	public ActionResponse(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		info = new ActionGroup(json.optJSONObject("StatusInfo"));
		data = json.optString("Data");
	}
}
