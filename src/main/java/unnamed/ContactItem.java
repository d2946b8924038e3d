package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A way to reach the shop: a label and the link it opens.
 */
public final class ContactItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name;
	public String link;

	ContactItem(JSONObject json) {
		name = json.optString("Name");
		link = json.optString("Link");
	}
}
