package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of adding a receiver address: the new address's id.
 */
public final class ReceiverAddResponse {
	public ActionGroup status;
	public int receiverId;

	public ReceiverAddResponse(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		receiverId = json.optInt("ReceiverID");
	}
}
