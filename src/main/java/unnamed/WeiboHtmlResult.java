package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A post as loadHtml answers it: the status, its title and its HTML.
 */
public final class WeiboHtmlResult {
	public ActionGroup group;
	public String title;
	public Detail detail = new Detail();

	public static final class Detail {
		public String html;
	}

	public WeiboHtmlResult(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		group = new ActionGroup(json.optJSONObject("StatusInfo"));
		title = json.optString("Title");
		detail.html = json.optString("Html");
	}
}
