package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The result of an action asked by a page: a is its "Result" (a: the status shown as the title,
 * b: the message, d: the actions offered, ActionItem).
 */
public final class PayResult {
	public final Info a = new Info();

	public static final class Info {
		public String a = "";
		public String b = "";
		public ArrayList d = new ArrayList();
	}

	public PayResult(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		ActionGroup status = new ActionGroup(json.getJSONObject("StatusInfo"));
		JSONObject result = json.optJSONObject("Result");
		if (!status.success || result == null) {
			a.b = status.message;
			return;
		}
		a.a = result.optString("Status");
		a.b = result.optString("ReturnCode");
		a.d = ApiHelper.readItems(result.optJSONArray("Actions"));
	}
}
