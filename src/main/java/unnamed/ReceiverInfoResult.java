/*
 * Parses the address-list answer body into its status from StatusInfo, the HasData flag and one
 * ReceiverInfo for each element of Receivers.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the receiver list: the user's addresses (ReceiverInfo), the default among them.
 */
public final class ReceiverInfoResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionGroup status;
	public boolean hasData;
	public ArrayList receivers = new ArrayList();

	public ReceiverInfoResult(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		hasData = json.optBoolean("HasData");
		JSONArray array = json.optJSONArray("Receivers");
		// A missing Receivers array leaves the list empty; an element that is not an object makes
		// getJSONObject throw out of the constructor.
		for (int i = 0; array != null && i < array.length(); i++)
			receivers.add(new ReceiverInfo(array.getJSONObject(i)));
	}
}
