/*
 * Reads the ID, Image, Name and Detail fields of a goods JSON object, wrapping the detail string
 * in a serializable holder that hands it out as a CharSequence.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * Goods a chat message names: shown in the chat's preview.
 */
public final class GoodsItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public long id;
	public String image;
	public String name;
	public Detail detail;

	GoodsItem(JSONObject json) {
		// Missing fields read as 0 or an empty string.
		id = json.optLong("ID");
		image = json.optString("Image");
		name = json.optString("Name");
		detail = new Detail(json.optString("Detail"));
	}

	public static final class Detail implements Serializable {
		private static final long serialVersionUID = 1L;
		private String text;

		Detail(String text) {
			this.text = text;
		}

		public CharSequence getText() {
			return text;
		}
	}
}
