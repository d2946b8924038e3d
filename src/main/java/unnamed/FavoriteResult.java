package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of adding or removing a favourite by an action's parameters: the action for the way back.
 */
public final class FavoriteResult {
	public ActionGroup status;
	public ActionItem addAction;
	public ActionItem removeAction;

	public FavoriteResult(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		addAction = ProductInfo.action(json.optJSONObject("AddAction"));
		removeAction = ProductInfo.action(json.optJSONObject("RemoveAction"));
	}
}
