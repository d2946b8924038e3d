package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of a post's comments or reposts as loadList answers it: the status, the rows (WeiboListItem),
 * "more" (null on the last page) and the page's index.
 */
public final class WeiboListResult {
	public ActionGroup group;
	public Content content = new Content();
	public Pager pager = new Pager();

	public static final class Content {
		public ItemList itemList = new ItemList();
	}

	public static final class ItemList {
		public ArrayList items = new ArrayList();
		public String more;
	}

	public static final class Pager {
		public int pageIndex;
	}

	public WeiboListResult(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		group = new ActionGroup(json.optJSONObject("StatusInfo"));
		JSONArray items = json.optJSONArray("Items");
		for (int i = 0; items != null && i < items.length(); i++)
			content.itemList.items.add(new WeiboListItem(items.getJSONObject(i)));
		content.itemList.more = json.optString("More", null);
		pager.pageIndex = json.optInt("CurrentPage");
	}
}
