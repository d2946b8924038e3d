package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of an add to cart: the number of lines now in the user's cart.
 */
public final class CartAddResult {
	public ActionGroup status;
	public int count;

	public CartAddResult(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		count = json.optInt("Count");
	}
}
