package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of an article as getContentShowInfo answers it: the status (with the actions offered
 * when it failed), the page's HTML, the article's title, its page count and its original address
 * ("" when it has none).
 */
public final class ContentShowInfo {
	public ActionGroup actionGroup;
	public String title;
	public String html;
	public String orgUrl;
	public int pageCount;

	public ContentShowInfo(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		actionGroup = new ActionGroup(json.optJSONObject("StatusInfo"));
		title = json.optString("Title");
		html = json.optString("Html");
		orgUrl = json.optString("OrgURL");
		pageCount = json.optInt("PageCount");
	}
}
