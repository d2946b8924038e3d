package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the order pay request: the status (a), the order it is for (TID), the key that the
 * payer's result must carry (b) and the pay data of the pay type (c): an order string, a
 * UnionPay TN, a web pay page's address or the UMS data "x|y|z".
 */
public final class PayResponse {
	public ActionGroup a;
	public String b;
	public String c;
	public long tid;

	public PayResponse(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		a = new ActionGroup(json.optJSONObject("StatusInfo"));
		b = json.optString("Key");
		c = json.optString("PayData", null);
		tid = json.optLong("TID");
	}
}
