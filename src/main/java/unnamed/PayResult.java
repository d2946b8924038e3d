package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The result of an action asked by a page: its "Result", with the status shown as the title, the
 * message and the actions offered (ActionItem).
 */
public final class PayResult {
	public final Info result = new Info();

	public static final class Info {
		public String status = "";
		public String message = "";
		public ArrayList actions = new ArrayList();
	}

	public PayResult(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		ActionGroup status = new ActionGroup(json.getJSONObject("StatusInfo"));
		JSONObject resultJson = json.optJSONObject("Result");
		if (!status.success || resultJson == null) {
			result.message = status.message;
			return;
		}
		result.status = resultJson.optString("Status");
		result.message = resultJson.optString("ReturnCode");
		result.actions = ApiHelper.readItems(resultJson.optJSONArray("Actions"));
	}
}
