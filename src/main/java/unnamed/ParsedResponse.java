package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the pay check: the status (a) and whether the order is paid (b).
 */
public final class ParsedResponse {
	public ActionGroup a;
	public boolean b;

	public ParsedResponse(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		a = new ActionGroup(json.optJSONObject("StatusInfo"));
		b = json.optBoolean("Paid");
	}
}
