package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to a sent message: the status and the message as stored.
 */
public final class MessageResponse {
	public ActionGroup result;
	public MessageItem message;

	public MessageResponse(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		result = new ActionGroup(json.optJSONObject("StatusInfo"));
		JSONObject part = json.optJSONObject("Message");
		message = part == null ? new MessageItem() : new MessageItem(part);
	}
}
