package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the order pay request: the status, the order it is for (TID), the key that the
 * payer's result must carry and the pay data of the pay type: an order string, a
 * UnionPay TN, a web pay page's address or the UMS data "x|y|z".
 */
public final class PayResponse {
	public ActionGroup status;
	public String key;
	public String payData;
	public long tid;

	public PayResponse(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		key = json.optString("Key");
		payData = json.optString("PayData", null);
		tid = json.optLong("TID");
	}
}
