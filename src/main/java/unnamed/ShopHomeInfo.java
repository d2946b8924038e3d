/*
 * Parses the shop-home answer body into its status, shop id and name, a list of CategoryGroup each
 * holding ShopItem children, and a list of ProductItem built from Items. ShopProductsTask creates
 * it off the UI thread and hands a successful one to the home view.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A shop's home: its categories and the products of the chosen category or keyword.
 */
public final class ShopHomeInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionGroup status;
	public int shopId;
	public String name;
	/** CategoryGroups */
	public ArrayList categories = new ArrayList();
	/** ProductItems */
	public ArrayList products = new ArrayList();

	public ShopHomeInfo(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		shopId = json.optInt("ShopID");
		name = json.optString("Name");
		// A missing Categories or Children array gives an empty list; each group's children are
		// all added before the group itself is appended.
		JSONArray array = json.optJSONArray("Categories");
		for (int i = 0; array != null && i < array.length(); i++) {
			CategoryGroup group = new CategoryGroup();
			group.id = array.getJSONObject(i).optInt("ID");
			group.name = array.getJSONObject(i).optString("Name");
			JSONArray children = array.getJSONObject(i).optJSONArray("Children");
			for (int j = 0; children != null && j < children.length(); j++) {
				ShopItem child = new ShopItem();
				child.id = children.getJSONObject(j).optInt("ID");
				child.name = children.getJSONObject(j).optString("Name");
				group.children.add(child);
			}
			categories.add(group);
		}
		array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject product = array.getJSONObject(i);
			ProductItem item = new ProductItem();
			item.title = product.optString("Title");
			item.images = ProductInfo.strings(product.optJSONArray("Images"));
			item.price = new ProductInfo.Price(product.optJSONObject("Price"));
			// Unlike the other fields, Link is read with getJSONObject, so an item without a Link
			// object throws and the whole answer fails to parse.
			item.link = new ActionItem(product.getJSONObject("Link"));
			products.add(item);
		}
	}
}
