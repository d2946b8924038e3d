package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a list answer ("Items"): its text (HTML), image and the actions it offers.
 */
public class ContentItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public int type;
	public String text = "";
	public String imageUrl = "";
	/** ActionItems */
	public ArrayList actions = new ArrayList();
	/** its place, product, post or user */
	public ContentDetail detail = new ContentDetail(null);

	public ContentItem() {
	}

	public ContentItem(JSONObject json) {
		id = json.optInt("ID");
		type = json.optInt("Type");
		text = json.optString("Text");
		imageUrl = json.optString("ImageUrl");
		actions = ApiHelper.readItems(json.optJSONArray("Actions"));
		detail = new ContentDetail(json.optJSONObject("Detail"));
	}
}
