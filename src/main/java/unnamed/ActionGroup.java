package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The "StatusInfo" part of every backend answer: success flag, message, and the actions offered
 * with it.
 */
public final class ActionGroup implements Serializable {
	private static final long serialVersionUID = 1L;

	public boolean success;
	public String message = "";
	public ArrayList actions = new ArrayList();
	/** no entry to load again after the actions */
	public boolean hideRetry;

	/**
	 * Reads the status of a whole answer.
	 */
	public ActionGroup(String body) throws JSONException {
		this(new JSONObject(body).optJSONObject("StatusInfo"));
	}

	public ActionGroup(JSONObject status) {
		if (status == null)
			return;
		success = status.optBoolean("success");
		message = status.optString("message");
		actions = ApiHelper.readItems(status.optJSONArray("Actions"));
		hideRetry = status.optBoolean("HideRetry");
	}
}
