package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The newest version the backend offers; failure when the app's is not older.
 */
public final class UpdateResult {
	public ActionGroup header;
	public String version;
	public String notes;
	public String url;

	public UpdateResult(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		header = new ActionGroup(json.optJSONObject("StatusInfo"));
		version = json.optString("Version");
		notes = json.optString("Notes");
		url = json.optString("Url");
	}
}
