package unnamed;

/**
 * One picture of a LayoutImageView: its source id (handed to the viewer) and its image address.
 */
public final class SourceItem {
	public String id = "";
	public String url = "";

	/**
	 * One item per image address, its address as its id.
	 */
	static java.util.ArrayList list(org.json.JSONArray urls) {
		java.util.ArrayList items = new java.util.ArrayList();
		for (int i = 0; urls != null && i < urls.length(); i++) {
			SourceItem item = new SourceItem();
			item.id = item.url = urls.optString(i);
			items.add(item);
		}
		return items;
	}
}
