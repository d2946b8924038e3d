package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One buyable combination of a product's options, with its own price and stock.
 */
public final class SkuItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public long id;
	public int stock;
	public String price;

	SkuItem(JSONObject json) {
		id = json.optLong("ID");
		stock = json.optInt("Stock");
		price = json.optString("Price", "0");
	}
}
