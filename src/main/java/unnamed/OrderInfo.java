/*
 * Turns a JSON order-detail body into public fields. The status block is always read. Only when an
 * "Order" object is present are the order's scalar fields filled and each "Logistics" entry copied
 * into a Step, in array order. Absent keys take the opt* defaults: an empty string, or 0 for
 * numbers. The class and Step are Serializable because OrderLoadTask puts an instance into an
 * Intent.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of an order's details: what was bought, the amounts, the receiver, its state and its
 * logistics steps (Steps, newest first).
 */
public final class OrderInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionGroup status;
	public long tid;
	public String title;
	public String spec;
	public int count;
	public String currency;
	public String price;
	public String shipping;
	public String promotion;
	public String total;
	public String state;
	public String receiverName;
	public String mobile;
	public String address;
	public String comment;
	public String created;
	/**
	 * Holds only Step objects. It stays empty, never null, when "Order" or "Logistics" is missing.
	 */
	public ArrayList logistics = new ArrayList();

	public OrderInfo(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		JSONObject order = json.optJSONObject("Order");
		// Without "Order", only status is set: strings stay null, tid and count stay 0, and
		// logistics stays empty.
		if (order == null)
			return;
		tid = order.optLong("TID");
		title = order.optString("Title");
		spec = order.optString("Spec");
		count = order.optInt("Num");
		currency = order.optString("Currency");
		price = order.optString("Price");
		shipping = order.optString("Shipping");
		promotion = order.optString("Promotion");
		total = order.optString("Total");
		state = order.optString("StateName");
		receiverName = order.optString("ReceiverName");
		mobile = order.optString("Mobile");
		address = order.optString("Address");
		comment = order.optString("Comment");
		created = order.optString("Created");
		JSONArray array = order.optJSONArray("Logistics");
		// The null check sits in the loop condition, so a missing "Logistics" array just skips the
		// loop. An element that is not an object makes getJSONObject throw, and that aborts the
		// whole constructor.
		for (int i = 0; array != null && i < array.length(); i++) {
			Step step = new Step();
			step.title = array.getJSONObject(i).optString("Title");
			step.status = array.getJSONObject(i).optString("Status");
			step.time = array.getJSONObject(i).optString("Time");
			logistics.add(step);
		}
	}

	public static final class Step implements Serializable {
		private static final long serialVersionUID = 1L;
		public String title;
		public String status;
		public String time;
	}
}
