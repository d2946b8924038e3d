package unnamed;

import org.json.JSONObject;

/**
 * A row of a plain list answer ("Rows").
 */
public class ContentRow extends ContentItem {
	private static final long serialVersionUID = 1L;

	public ContentRow() {
	}

	public ContentRow(JSONObject json) {
		super(json);
	}
}
