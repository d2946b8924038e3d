/*
 * Parses a JSON response body, in the constructor, into a status group, paging numbers and
 * DynamicItem entries; a body that isn't a JSON object throws JSONException.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the friends' feed: what the users the signed-in user follows posted and favoured.
 */
public final class FriendDynamicList implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionGroup status;
	public ListResult.Paging pageInfo = new ListResult.Paging();
	public ArrayList<DynamicItem> items = new ArrayList<DynamicItem>();

	public FriendDynamicList(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		// A missing CurrentPage reads as 1, and a missing PageCount as 0.
		pageInfo.currentPage = json.optInt("CurrentPage", 1);
		pageInfo.pageCount = json.optInt("PageCount");
		JSONArray array = json.optJSONArray("Items");
		// A missing Items array leaves the list empty.
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new DynamicItem(array.getJSONObject(i)));
	}
}
