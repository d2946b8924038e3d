package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the order submit: the new order's id (TID), whether it is to be paid online, and then
 * the pay types it takes, as the backend's JSON array of {"Name", "Type"}.
 */
public final class SubmitResponse {
	public ActionGroup status;
	public boolean needPay;
	public long tid;
	public String payTypeList;

	public SubmitResponse(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		needPay = json.optBoolean("NeedPay");
		tid = json.optLong("TID");
		payTypeList = json.has("PayTypeList") ? json.get("PayTypeList").toString() : "[]";
	}
}
