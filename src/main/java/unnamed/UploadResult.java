package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of a photo upload: the stored picture's id and address.
 */
public final class UploadResult {
	public ActionGroup status;
	public String id;
	public String url;

	public UploadResult(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		id = json.optString("ID");
		url = json.optString("Url");
	}
}
