package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The cart lines of one shop: the shop's id and name, a note, and the lines (CartItems).
 */
public final class CartGroup implements Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public String name;
	public String note;
	public ArrayList items = new ArrayList();

	CartGroup(JSONObject json) throws JSONException {
		id = json.optInt("ID");
		name = json.optString("Name");
		note = json.optString("Note");
		JSONArray array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new CartItem(array.getJSONObject(i)));
	}
}
