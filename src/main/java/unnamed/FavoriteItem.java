package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A user who has the product among the favourites.
 */
public final class FavoriteItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public long id;
	public String name;

	FavoriteItem(JSONObject json) {
		id = json.optLong("ID");
		name = json.optString("Name");
	}
}
