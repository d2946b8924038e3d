package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the cart list: the user's cart lines (CartItems) in one CartGroup per shop.
 */
public final class CartResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionGroup status;
	public ArrayList groups = new ArrayList();

	public CartResult(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Groups");
		for (int i = 0; array != null && i < array.length(); i++)
			groups.add(new CartGroup(array.getJSONObject(i)));
	}
}
