package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the pay check: the status and whether the order is paid.
 */
public final class ParsedResponse {
	public ActionGroup status;
	public boolean paid;

	public ParsedResponse(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		paid = json.optBoolean("Paid");
	}
}
