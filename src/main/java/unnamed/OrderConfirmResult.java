package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the order confirmation: the item with its SKU, count, stock and price, the user's
 * default receiver if any, shipping and promotion for them, the token the submit must bring, and
 * one ShipItem per shop.
 */
public final class OrderConfirmResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionGroup status;
	public Item item;
	public boolean hasReceiver;
	/** the default receiver, or null */
	public ReceiverInfo receiver;
	public String orderIdentity;
	public ArrayList shipItems = new ArrayList();
	public String deliver;
	public double shipping;
	public double promotion;
	public String promotionName;
	public Order order = new Order();

	public OrderConfirmResult(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		item = new Item(json.optJSONObject("Item"));
		hasReceiver = json.optBoolean("HasReceiver");
		if (json.optJSONObject("Receiver") != null)
			receiver = new ReceiverInfo(json.getJSONObject("Receiver"));
		orderIdentity = json.optString("OrderIdentity");
		JSONArray array = json.optJSONArray("ShipItems");
		for (int i = 0; array != null && i < array.length(); i++)
			shipItems.add(new ShipItem(array.getJSONObject(i)));
		deliver = json.optString("Deliver");
		shipping = json.optDouble("Shipping", 0);
		promotion = json.optDouble("Promotion", 0);
		promotionName = json.optString("PromotionName");
		JSONObject order = json.optJSONObject("Order");
		if (order != null) {
			this.order.address = order.isNull("Address") ? null : order.optString("Address");
			this.order.payUrl = ProductInfo.action(order.optJSONObject("PayUrl"));
		}
	}

	public static final class Item implements Serializable {
		private static final long serialVersionUID = 1L;
		public String itemCode;
		public long itemId;
		public long skuId;
		public String title;
		public String spec;
		public int stock;
		public int buyCount;
		public Price price = new Price();

		Item(JSONObject json) {
			if (json == null)
				return;
			itemCode = json.optString("ItemCode");
			itemId = json.optLong("ItemID");
			skuId = json.optLong("SkuID");
			title = json.optString("Title");
			spec = json.optString("Spec");
			stock = json.optInt("Stock");
			buyCount = json.optInt("BuyCount");
			price.currency = json.optString("Currency");
			price.value = json.optString("Price", "0");
		}
	}

	public static final class Price implements Serializable {
		private static final long serialVersionUID = 1L;
		public String currency = "";
		public String value = "0";
	}

	/**
	 * The order as it stands: its address (null until it has a receiver) and its pay link.
	 */
	public static final class Order implements Serializable {
		private static final long serialVersionUID = 1L;
		public String address;
		public ActionItem payUrl;
	}
}
