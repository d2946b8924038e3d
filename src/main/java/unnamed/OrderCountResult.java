/*
 * Parses a JSON body into the status and five order counts.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's order counts in the five states of the account page's shortcuts.
 */
public final class OrderCountResult {
	public ActionGroup status;
	public int firstCount;
	public int secondCount;
	public int thirdCount;
	public int fourthCount;
	public int fifthCount;

	public OrderCountResult(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		// optJSONObject gives null for a missing StatusInfo, and that null is what reaches
		// ActionGroup.
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		// Each count is 0 when its key is missing or cannot be read as a number; a body that is
		// not a JSON object throws JSONException from the constructor.
		firstCount = json.optInt("FirstCount");
		secondCount = json.optInt("SecondCount");
		thirdCount = json.optInt("ThirdCount");
		fourthCount = json.optInt("FourthCount");
		fifthCount = json.optInt("FifthCount");
	}
}
