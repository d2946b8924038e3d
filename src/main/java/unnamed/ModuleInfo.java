package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A module page as the backend names it by its key: where its content is loaded from (pageUrl with
 * pageParams).
 */
public final class ModuleInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionGroup status;
	public String pageUrl;
	public String pageParams;

	public ModuleInfo(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		pageUrl = json.optString("PageUrl");
		pageParams = json.optString("PageParams");
	}
}
