/*
 * Parses one JSON object in the constructor into four fixed parts and a grid list. Each part is
 * read through part(), so a missing block yields an empty object and its fields fall back to the
 * opt defaults instead of failing. Actions and buttons come back null when their key is absent, so
 * readers of couponAction, link.action, secondary.button and the rest must check for null.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A commodity page: the goods with their pictures, prices and coupon, a link block, a secondary
 * button, the brand and a grid of related items. Texts the backend leaves out are "".
 */
public final class DetailPageData {
	public Goods goods = new Goods();
	public Link link = new Link();
	public Secondary secondary = new Secondary();
	public Brand brand = new Brand();
	/**
	 * Raw list of GridItem in the backend's order; it stays empty when GridItems is missing or
	 * empty.
	 */
	public ArrayList gridItems = new ArrayList();

	public static final class Goods {
		public ActionItem couponAction;
		public String[] pictures;
		public String title, price, discount, originalPrice, sales, freight, location;
		public Btn couponButton;
	}

	public static final class Link {
		public ActionItem action;
		public String title, summary, detail;
	}

	public static final class Secondary {
		public ActionItem action;
		public Btn button;
	}

	public static final class Brand {
		public ActionItem action;
		public String name, logoUrl, iconName;
	}

	public static final class Btn {
		public boolean visible, disabled;
		public String text;
		public int style;
	}

	/**
	 * The json argument must be non-null, since optJSONObject is called on it directly.
	 */
	DetailPageData(JSONObject json) {
		JSONObject goodsJson = part(json, "Goods");
		goods.couponAction = action(goodsJson, "CouponAction");
		JSONArray pictures = goodsJson.optJSONArray("Pictures");
		// the page shows the first picture: none is one empty name
		goods.pictures = new String[pictures == null || pictures.length() == 0 ? 1 : pictures.length()];
		// An empty Pictures array also gets length 1: pictures is non-null, so index 0 reads
		// optString(0), which gives "" for a missing index.
		for (int i = 0; i < goods.pictures.length; i++)
			goods.pictures[i] = pictures == null ? "" : pictures.optString(i);
		goods.title = goodsJson.optString("Title");
		goods.price = goodsJson.optString("Price");
		goods.discount = goodsJson.optString("Discount");
		goods.originalPrice = goodsJson.optString("OriginalPrice");
		goods.sales = goodsJson.optString("Sales");
		goods.freight = goodsJson.optString("Freight");
		goods.location = goodsJson.optString("Location");
		goods.couponButton = button(goodsJson, "CouponButton");
		JSONObject linkJson = part(json, "Link");
		link.action = action(linkJson, "Action");
		link.title = linkJson.optString("Title");
		link.summary = linkJson.optString("Summary");
		link.detail = linkJson.optString("Detail");
		JSONObject secondaryJson = part(json, "Secondary");
		secondary.action = action(secondaryJson, "Action");
		secondary.button = button(secondaryJson, "Button");
		JSONObject brandJson = part(json, "Brand");
		brand.action = action(brandJson, "Action");
		brand.name = brandJson.optString("Name");
		brand.logoUrl = brandJson.optString("LogoUrl");
		brand.iconName = brandJson.optString("IconName");
		// Each element of GridItems must be a JSON object, because optJSONObject(i) is used
		// without a check.
		JSONArray grid = json.optJSONArray("GridItems");
		for (int i = 0; grid != null && i < grid.length(); i++) {
			GridItem item = new GridItem();
			item.imageUrl = grid.optJSONObject(i).optString("ImageUrl");
			item.title = grid.optJSONObject(i).optString("Title");
			item.action = action(grid.optJSONObject(i), "Action");
			gridItems.add(item);
		}
	}

	/**
	 * Returns a fresh empty JSONObject for a missing or non-object key, so callers can chain
	 * optString without null checks.
	 */
	private static JSONObject part(JSONObject json, String key) {
		JSONObject part = json.optJSONObject(key);
		return part == null ? new JSONObject() : part;
	}

	/**
	 * Null when the key is missing or not an object; otherwise the object is wrapped in a new
	 * ActionItem.
	 */
	private static ActionItem action(JSONObject json, String key) {
		return json.optJSONObject(key) == null ? null : new ActionItem(json.optJSONObject(key));
	}

	/**
	 * Null when absent; fields missing inside the object default to false, "" and 0 through the
	 * opt methods.
	 */
	private static Btn button(JSONObject json, String key) {
		JSONObject buttonJson = json.optJSONObject(key);
		if (buttonJson == null)
			return null;
		Btn button = new Btn();
		button.visible = buttonJson.optBoolean("Visible");
		button.disabled = buttonJson.optBoolean("Disabled");
		button.text = buttonJson.optString("Text");
		button.style = buttonJson.optInt("Style");
		return button;
	}
}
