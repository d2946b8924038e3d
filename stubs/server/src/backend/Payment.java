package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Routes of the payment: an order's pay data by pay type, the check whether it is paid, the
 * orders waiting for payment, the web pay page and the UMS pay plug-in file. Payment services are
 * billing and are not rebuilt: nothing here takes money, so an order waits for payment (state 3)
 * until its state is changed in the data. State: "payment"."PayTypes", the pay types orders take.
 */
final class Payment {
	static void register() {
		Backend.route("/weshop/order/WsOrderPay", Payment::pay);
		Backend.route("/weshop/order/WsOrderPayCheck", Payment::check);
		Backend.route("/weshop/order/WsOrderPayList", Payment::list);
		Backend.route("/weshop/order/WsPayPage", Payment::page);
		Backend.route("/umspaysh/upload/QMJF", Payment::plugin);
	}

	/**
	 * The user's orders waiting for payment, newest first.
	 */
	static JSONArray unpaid(JSONObject user) throws Exception {
		return Shop.newest(Shop.newest(Orders.list("Orders"), "UserID", user.getInt("ID")), "State", 3);
	}

	/**
	 * The user's order TID, or for TID 0 the latest waiting for payment; null if none.
	 */
	static JSONObject order(JSONObject user, int tid) throws Exception {
		if (tid == 0)
			return unpaid(user).optJSONObject(0);
		return Backend.find(Shop.newest(Orders.list("Orders"), "UserID", user.getInt("ID")), "TID", tid);
	}

	/**
	 * The pay data of an order for a pay type: 1 an order string, whose trade number is the key
	 * the payer's result must carry; 2 a UnionPay TN; 3, 4 the address of the web pay page; 5 the
	 * UMS data "merchant|order|amount".
	 */
	static Object pay(Backend.Call call) throws Exception {
		JSONObject user = call.user();
		if (user == null)
			return Backend.fail("Please log in first");
		JSONObject order = order(user, call.intParam("TID"));
		if (order == null)
			return Backend.fail(call.intParam("TID") == 0 ? "You have no order waiting for payment" : "No such order");
		int tid = order.getInt("TID"), type = call.intParam("PayType");
		if (order.getInt("State") != 3)
			return Backend.fail("Order " + tid + " is paid already");
		if (Backend.find(Backend.list("payment", "PayTypes"), "Type", type) == null)
			return Backend.fail("Order " + tid + " can't be paid that way");
		String key = "out_trade_no=\"" + tid + "\"", data;
		if (type == 1)
			data = "partner=\"stand-in\"&" + key + "&subject=\"" + order.getString("Title") + "\"&total_fee=\""
					+ order.getString("Total") + "\"";
		else if (type == 2)
			data = String.format("%d%010d", tid, System.currentTimeMillis() / 1000);
		else if (type == 5)
			data = "stand-in|" + tid + "|" + order.getString("Total");
		else
			data = "/weshop/order/WsPayPage.aspx?TID=" + tid + "&PayType=" + type;
		return Backend.ok("").put("TID", tid).put("Key", key).put("PayData", data);
	}

	static Object check(Backend.Call call) throws Exception {
		JSONObject user = call.user();
		if (user == null)
			return Backend.fail("Please log in first");
		JSONObject order = order(user, call.intParam("TID"));
		if (order == null)
			return Backend.fail("No such order");
		return Backend.ok("").put("Paid", order.getInt("State") != 3);
	}

	static Object list(Backend.Call call) throws Exception {
		JSONObject user = call.user();
		if (user == null)
			return Backend.fail("Please log in first");
		return Backend.ok("").put("Orders", unpaid(user));
	}

	/**
	 * The web pay page of an order: the stand-in takes no payment, so it only says what would be
	 * paid.
	 */
	static Object page(Backend.Call call) throws Exception {
		JSONObject order = Backend.find(Orders.list("Orders"), "TID", call.intParam("TID"));
		if (order == null)
			return "<html><body><p>No such order</p></body></html>";
		return "<html><body><h3>Order " + order.getInt("TID") + ": " + order.getString("Currency")
				+ order.getString("Total") + "</h3><p>Payment services are not available here: nothing is paid."
				+ "</p></body></html>";
	}

	/**
	 * The UMS pay plug-in: a small file in its place.
	 */
	static Object plugin(Backend.Call call) throws Exception {
		StringBuilder file = new StringBuilder();
		for (int i = 0; i < 64; i++)
			file.append("UMS pay plug-in stand-in, part ").append(i).append('\n');
		return file.toString();
	}
}
