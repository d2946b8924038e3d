package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of adding or removing a product favourite: the user's own entry among the favourites.
 */
public final class HttpResponse {
	public ActionGroup status;
	public FavoriteItem item;

	public HttpResponse(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		if (json.optJSONObject("Item") != null)
			item = new FavoriteItem(json.getJSONObject("Item"));
	}
}
