/*
 * Parses the cart count answer: StatusInfo becomes the status, and Count is 0 when absent.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class CartCountResult {
	public ActionGroup status;
	public int count;

	public CartCountResult(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		count = json.optInt("Count");
	}
}
