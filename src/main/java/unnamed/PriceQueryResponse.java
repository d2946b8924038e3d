package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the price query: the shipping options for the receiver (count, the chosen one) and
 * the promotion for the count, null when none applies. Values are amounts as text.
 */
public final class PriceQueryResponse {
	public ActionGroup status;
	public Fee shipping;
	public Fee promotion;

	public PriceQueryResponse(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		shipping = json.optJSONObject("Shipping") == null ? new Fee(new JSONObject()) : new Fee(json.getJSONObject("Shipping"));
		if (json.optJSONObject("Promotion") != null)
			promotion = new Fee(json.getJSONObject("Promotion"));
	}

	public static final class Fee {
		public int count;
		public Option option;

		Fee(JSONObject json) {
			count = json.optInt("Count");
			if (json.optJSONObject("Option") != null)
				option = new Option(json.optJSONObject("Option"));
		}
	}

	public static final class Option {
		public String name;
		public String value;

		Option(JSONObject json) {
			name = json.optString("Name");
			value = json.optString("Value");
		}
	}
}
