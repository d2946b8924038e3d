package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A row of the cart: a line (product, SKU, count and price) or, with itemId 0, a shop's header.
 */
public final class CartItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public String name;
	/** the SKU's specification, or the shop's note */
	public String note;
	public long itemId;
	public long skuId;
	public int count;
	public String currency = "";
	public String price = "0";
	/** counted in the cart's total */
	public boolean selected;

	public CartItem() {
	}

	CartItem(JSONObject json) {
		id = json.optInt("ID");
		name = json.optString("Name");
		note = json.optString("Note");
		itemId = json.optLong("ItemID");
		skuId = json.optLong("SkuID");
		count = json.optInt("Num");
		currency = json.optString("Currency");
		price = json.optString("Price", "0");
	}

	public double amount() {
		return Double.parseDouble(price) * count;
	}
}
