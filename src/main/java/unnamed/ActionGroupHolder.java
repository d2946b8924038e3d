package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An item's detail as fetchDetail answers it: the status, the page's own actions (an "action:N"
 * link of the page opens action N), its title and, for a commodity, the page data.
 */
public final class ActionGroupHolder implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionGroup group;
	public ArrayList actionItems;
	public String title;
	/** the commodity page; the page reads it again itself, so it is not kept in an intent */
	public transient DetailPageData data;

	public ActionGroupHolder(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		group = new ActionGroup(json.optJSONObject("StatusInfo"));
		actionItems = ApiHelper.readItems(json.optJSONArray("Actions"));
		title = json.optString("Title");
		if (json.optJSONObject("Detail") != null)
			data = new DetailPageData(json.getJSONObject("Detail"));
	}
}
