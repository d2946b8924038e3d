/*
 * Serves the cart and order routes from the "cart" section. confirm hands out a token and stores
 * it in Tokens. submit accepts that token only from the same user and then removes it. It lowers
 * the stock of the SKU or product and drops the matching cart lines. It appends an order whose
 * total is price × count − discount + shipping fee. That order has state 3 when the total is above
 * zero and pay types exist, otherwise state 4.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Routes of the cart and the orders: the cart list, the order confirmation and its price query,
 * the submit, an order's details, the order list by state and the order counts. State: section "cart" (Lines of the carts,
 * Shipping fees by province, Promotions by count, Orders, the order Tokens handed out by the
 * confirmation); an order needs paying when "payment"."PayTypes" lists pay types.
 * Order states: 3 waiting for payment, 4 waiting for shipment, 5 shipped, 6 received, 8 refund.
 */
final class Orders {
	static final String[] STATES = { "", "", "", "Waiting for payment", "Waiting for shipment", "Shipped", "Received", "",
			"Refund" };

	static void register() {
		Backend.route("/weshop/order/WsShopCartList", Orders::cart);
		Backend.route("/weshop/order/WsOrderConfirm", Orders::confirm);
		Backend.route("/weshop/order/WsOrderPrice", Orders::price);
		Backend.route("/weshop/order/WsOrderSubmit", Orders::submit);
		Backend.route("/weshop/order/WsOrderDetail", Orders::detail);
		Backend.route("/weshop/order/WsOrderList", Orders::orderList);
		Backend.route("/weshop/order/wsordernumber", Orders::counts);
	}

	static JSONArray list(String key) throws Exception {
		return Backend.list("cart", key);
	}

	/**
	 * The user's cart lines, one group per shop, with the product's title, the SKU's
	 * specification and price.
	 */
	static Object cart(Backend.Call call) throws Exception {
		JSONObject user = call.user();
		if (user == null)
			return Backend.fail("Please log in first");
		JSONArray lines = list("Lines"), groups = new JSONArray();
		for (int i = 0; i < lines.length(); i++) {
			JSONObject line = lines.getJSONObject(i);
			JSONObject product = Shop.product(line.getInt("ItemID"));
			if (line.getInt("UserID") != user.getInt("ID") || product == null)
				continue;
			JSONObject group = Backend.find(groups, "ID", line.getInt("ShopID"));
			if (group == null) {
				JSONObject shop = Backend.find(Shop.list("Shops"), "ID", line.getInt("ShopID"));
				group = new JSONObject().put("ID", shop.getInt("ID")).put("Name", shop.getString("Name"))
						.put("Items", new JSONArray());
				groups.put(group);
			}
			JSONObject sku = sku(product, line.getInt("SkuID"));
			group.getJSONArray("Items").put(new JSONObject(line.toString()).put("Name", product.getString("Title"))
					.put("Note", spec(product, line.getInt("SkuID"))).put("Currency", product.getString("Currency"))
					.put("Price", (sku == null ? product : sku).getString("Price")));
		}
		for (int i = 0; i < groups.length(); i++)
			groups.getJSONObject(i).put("Note", groups.getJSONObject(i).getJSONArray("Items").length() + " items");
		return Backend.ok("").put("Groups", groups);
	}

	static JSONObject sku(JSONObject product, int skuId) {
		JSONArray skus = product.optJSONArray("Skus");
		return skus == null ? null : Backend.find(skus, "ID", skuId);
	}

	/**
	 * The row and column names of the SKU (its place in the Skus array).
	 */
	static String spec(JSONObject product, int skuId) throws Exception {
		JSONArray skus = product.optJSONArray("Skus"), columns = product.optJSONArray("ColumnSpecs");
		// A SKU at index i sits at row i / width and column i % width; with 3 column specs, index
		// 4 gives row 1, column 1.
		int width = columns == null || columns.length() == 0 ? 1 : columns.length();
		for (int i = 0; skus != null && i < skus.length(); i++)
			if (!skus.isNull(i) && skus.getJSONObject(i).getInt("ID") == skuId)
				return product.getJSONArray("RowSpecs").getString(i / width) + (width > 1 ? " " + columns.getString(i % width) : "");
		return "";
	}

	/**
	 * What an order of count of the item (and SKU) is: the refusal as a failed answer, else the
	 * product, its SKU or null, the price and stock, and the promotion reached.
	 */
	static final class Buy {
		JSONObject refusal, product, sku, promotion;
		double price;
		int count, stock;

		Buy(int itemId, int skuId, int count) throws Exception {
			this.count = count;
			product = Shop.product(itemId);
			if (product == null) {
				refusal = Backend.fail("No such product");
				return;
			}
			JSONArray skus = product.optJSONArray("Skus");
			if (skus != null && skus.length() > 0 && (sku = sku(product, skuId)) == null) {
				refusal = Backend.fail("Please choose a specification");
				return;
			}
			price = Double.parseDouble((sku == null ? product : sku).getString("Price"));
			stock = (sku == null ? product : sku).optInt("Stock");
			if (count < 1)
				refusal = Backend.fail("Please choose a count");
			else if (count > stock)
				refusal = Backend.fail("Only " + stock + " left in stock");
			JSONArray promotions = list("Promotions");
			for (int i = 0; i < promotions.length(); i++) {
				JSONObject p = promotions.getJSONObject(i);
				if (p.getInt("ShopID") == product.getInt("ShopID") && count >= p.getInt("MinCount")
						&& (promotion == null || p.getInt("MinCount") > promotion.getInt("MinCount")))
					promotion = p;
			}
		}

		double discount() throws Exception {
			return promotion == null ? 0 : Double.parseDouble(promotion.getString("Discount"));
		}
	}

	/**
	 * The user's receiver of that id, or for id 0 the default one (else the first); null if none.
	 */
	static JSONObject receiver(JSONObject user, int id) throws Exception {
		JSONArray all = Backend.list("receivers", "Receivers");
		JSONObject first = null;
		for (int i = 0; i < all.length(); i++) {
			JSONObject r = all.getJSONObject(i);
			if (r.optInt("UserID") != user.getInt("ID"))
				continue;
			if (id == 0 ? r.optBoolean("IsDefault") : r.getInt("ID") == id)
				return r;
			if (first == null)
				first = r;
		}
		return id == 0 ? first : null;
	}

	/**
	 * The shipping fee to the receiver's province; ProvinceID 0 is everywhere else.
	 */
	static JSONObject shipping(JSONObject receiver) throws Exception {
		JSONArray fees = list("Shipping");
		// The ProvinceID 0 fee is the fallback; an exact province match found by the loop replaces
		// it, and the last match wins.
		JSONObject found = Backend.find(fees, "ProvinceID", 0);
		for (int i = 0; i < fees.length(); i++)
			if (fees.getJSONObject(i).getInt("ProvinceID") == receiver.optInt("ProvinceID"))
				found = fees.getJSONObject(i);
		return found;
	}

	static String money(double amount) {
		return String.format("%.2f", amount);
	}

	static Object confirm(Backend.Call call) throws Exception {
		JSONObject user = call.user();
		if (user == null)
			return Backend.fail("Please log in first");
		Buy buy = new Buy(call.intParam("ItemID"), call.intParam("SkuID", -1), call.intParam("BuyCount"));
		if (buy.refusal != null)
			return buy.refusal;
		JSONObject receiver = receiver(user, 0);
		JSONObject shop = Backend.find(Shop.list("Shops"), "ID", buy.product.getInt("ShopID"));
		String token = "T" + user.getInt("ID") + "-" + Start.newLoginString();
		list("Tokens").put(new JSONObject().put("Token", token).put("UserID", user.getInt("ID")));
		JSONObject item = new JSONObject().put("ItemCode", String.valueOf(buy.product.getInt("ID")))
				.put("ItemID", buy.product.getInt("ID")).put("SkuID", buy.sku == null ? -1 : buy.sku.getInt("ID"))
				.put("Title", buy.product.getString("Title")).put("Spec", spec(buy.product, call.intParam("SkuID", -1)))
				.put("Stock", buy.stock).put("BuyCount", buy.count).put("Currency", buy.product.getString("Currency"))
				.put("Price", money(buy.price));
		JSONObject order = new JSONObject().put("Address", receiver == null ? JSONObject.NULL : receiver.getString("FullAddress"))
				.put("PayUrl", Shop.action(0, "How to pay", "ArticleID=5"));
		return Backend.ok("").put("Item", item).put("HasReceiver", receiver != null)
				.put("Receiver", receiver).put("OrderIdentity", token)
				.put("ShipItems", new JSONArray().put(new JSONObject().put("Uid", shop.getInt("OwnerID")).put("PayUid", shop.getInt("OwnerID"))))
				.put("Deliver", "express").put("Shipping", receiver == null ? 0 : shipping(receiver).getDouble("Fee"))
				.put("Promotion", buy.discount()).put("Order", order);
	}

	static Object price(Backend.Call call) throws Exception {
		JSONObject user = call.user();
		if (user == null)
			return Backend.fail("Please log in first");
		Buy buy = new Buy(call.intParam("ItemCode"), call.intParam("SkuID", -1), call.intParam("BuyCount"));
		if (buy.refusal != null)
			return buy.refusal;
		JSONObject receiver = call.intParam("ReceiverID") == 0 ? null : receiver(user, call.intParam("ReceiverID"));
		JSONObject shipping = new JSONObject().put("Count", receiver == null ? 0 : 1);
		if (receiver != null)
			shipping.put("Option", new JSONObject().put("Name", shipping(receiver).getString("Name"))
					.put("Value", shipping(receiver).getString("Fee")));
		JSONObject answer = Backend.ok("").put("Shipping", shipping);
		if (buy.promotion != null)
			answer.put("Promotion", new JSONObject().put("Option", new JSONObject().put("Name", buy.promotion.getString("Name"))
					.put("Value", buy.promotion.getString("Discount"))));
		return answer;
	}

	/**
	 * Makes the order of a confirmation (its token, once): the amounts from the state, the stock
	 * taken, the item's cart lines gone.
	 */
	static Object submit(Backend.Call call) throws Exception {
		JSONObject user = call.user();
		if (user == null)
			return Backend.fail("Please log in first");
		JSONArray tokens = list("Tokens");
		JSONObject token = Backend.find(tokens, "Token", call.param("OrderIdentity"));
		if (token == null || token.getInt("UserID") != user.getInt("ID"))
			return Backend.fail("This order was sent already; confirm it again");
		JSONObject receiver = call.intParam("ReceiverId") == 0 ? null : receiver(user, call.intParam("ReceiverId"));
		if (receiver == null)
			return Backend.fail("Please choose a receiver address");
		Buy buy = new Buy(call.intParam("ItemId"), call.intParam("SkuId", -1), call.intParam("BuyCount"));
		if (buy.refusal != null)
			return buy.refusal;
		// Tokens are compared by identity, so only the token object found above is removed.
		for (int i = 0; i < tokens.length(); i++)
			if (tokens.opt(i) == token)
				tokens.remove(i);
		(buy.sku == null ? buy.product : buy.sku).put("Stock", buy.stock - buy.count);
		JSONArray lines = list("Lines");
		for (int i = lines.length() - 1; i >= 0; i--)
			if (lines.getJSONObject(i).getInt("UserID") == user.getInt("ID") && lines.getJSONObject(i).getInt("ItemID") == buy.product.getInt("ID")
					&& lines.getJSONObject(i).getInt("SkuID") == (buy.sku == null ? -1 : buy.sku.getInt("ID")))
				lines.remove(i);
		double shipping = shipping(receiver).getDouble("Fee");
		double total = buy.price * buy.count - buy.discount() + shipping;
		JSONArray payTypes = Backend.list("payment", "PayTypes");
		boolean needPay = total > 0 && payTypes.length() > 0;
		JSONArray orders = list("Orders");
		int state = needPay ? 3 : 4;
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
		// Math.max keeps every TID at 1001 or higher.
		JSONObject order = new JSONObject().put("TID", Math.max(1001, Backend.nextId(orders, "TID"))).put("UserID", user.getInt("ID"))
				.put("ShopID", buy.product.getInt("ShopID")).put("ItemID", buy.product.getInt("ID"))
				.put("Title", buy.product.getString("Title")).put("Spec", spec(buy.product, call.intParam("SkuId", -1)))
				.put("Num", buy.count).put("Currency", buy.product.getString("Currency")).put("Price", money(buy.price))
				.put("Shipping", money(shipping)).put("Promotion", money(buy.discount())).put("Total", money(total))
				.put("State", state).put("ReceiverName", receiver.getString("ReceiverName"))
				.put("Mobile", receiver.getString("Mobile")).put("Address", receiver.getString("FullAddress"))
				.put("Comment", call.param("BuyComment")).put("Deliver", call.param("deliver")).put("Created", now)
				.put("Logistics", new JSONArray().put(new JSONObject().put("Title", "Order submitted")
						.put("Status", STATES[state]).put("Time", now)));
		orders.put(order);
		return Backend.ok("Order submitted").put("NeedPay", needPay).put("TID", order.getInt("TID"))
				.put("PayTypeList", needPay ? payTypes : new JSONArray());
	}

	/**
	 * One of the user's orders by TID, or the latest; its logistics steps newest first.
	 */
	static Object detail(Backend.Call call) throws Exception {
		JSONObject user = call.user();
		if (user == null)
			return Backend.fail("Please log in first");
		JSONArray mine = Shop.newest(list("Orders"), "UserID", user.getInt("ID"));
		JSONObject order = call.intParam("TID") == 0 ? mine.optJSONObject(0) : Backend.find(mine, "TID", call.intParam("TID"));
		if (order == null)
			return Backend.fail(call.intParam("TID") == 0 ? "You have no orders yet" : "No such order");
		JSONArray steps = order.getJSONArray("Logistics"), newest = new JSONArray();
		for (int i = steps.length() - 1; i >= 0; i--)
			newest.put(steps.get(i));
		return Backend.ok("").put("Order", new JSONObject(order.toString()).put("StateName", STATES[order.getInt("State")])
				.put("Logistics", newest));
	}

	/**
	 * The user's orders of state FilterType (all for 0), newest first, as rows opening their order.
	 */
	static Object orderList(Backend.Call call) throws Exception {
		JSONObject user = call.user();
		if (user == null)
			return Backend.fail("Please log in first");
		JSONArray mine = Shop.newest(list("Orders"), "UserID", user.getInt("ID")), rows = new JSONArray();
		int filter = call.intParam("FilterType");
		for (int i = 0; i < mine.length(); i++) {
			JSONObject order = mine.getJSONObject(i);
			if (filter != 0 && order.getInt("State") != filter)
				continue;
			rows.put(new JSONObject().put("ID", order.getInt("TID"))
					.put("Text", "Order " + order.getInt("TID") + " " + order.getString("Title") + " ×" + order.getInt("Num") + " "
							+ order.getString("Currency") + order.getString("Total") + " " + STATES[order.getInt("State")])
					.put("Actions", new JSONArray().put(Shop.action(200006, "View", "TID=" + order.getInt("TID")))));
		}
		JSONObject answer = Backend.ok("").put("ListStyle", 0).put("ApiPath", "/weshop/order/WsOrderList")
				.put("PageSize", Math.max(1, call.intParam("PageSize", 20)));
		return Backend.page(answer, "Rows", rows, call);
	}

	/**
	 * The user's orders in the five states 3, 4, 5, 6 and 8.
	 */
	static Object counts(Backend.Call call) throws Exception {
		JSONObject user = call.user();
		if (user == null)
			return Backend.fail("Please log in first");
		JSONArray mine = Shop.newest(list("Orders"), "UserID", user.getInt("ID"));
		String[] keys = { "FirstCount", "SecondCount", "ThirdCount", "FourthCount", "FifthCount" };
		int[] states = { 3, 4, 5, 6, 8 };
		JSONObject answer = Backend.ok("");
		for (int k = 0; k < keys.length; k++)
			answer.put(keys[k], Shop.newest(mine, "State", states[k]).length());
		return answer;
	}
}
