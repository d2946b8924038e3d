package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One entry of the friends' feed: type 3 a post (its product attached if it names one), type 4 a
 * product favoured (no attachment once the product is gone).
 */
public final class DynamicItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public int type;
	public String name;
	public String avatar;
	public String time;
	public Content content = new Content();

	DynamicItem(JSONObject json) {
		type = json.optInt("Type");
		name = json.optString("Name");
		avatar = json.optString("Avatar");
		time = json.optString("Time");
		JSONObject part = json.optJSONObject("Content");
		if (part != null) {
			content.text = part.optString("Text");
			if (part.optJSONObject("Attachment") != null)
				content.attachment = FeedItem.product(part.optJSONObject("Attachment"));
		}
	}

	public static final class Content implements Serializable {
		private static final long serialVersionUID = 1L;
		public String text = "";
		/** the product the entry shows, or null */
		public ProductItem attachment;
	}
}
