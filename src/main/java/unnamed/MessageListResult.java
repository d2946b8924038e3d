package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the signed-in user's latest conversations, newest first: per other user the last
 * message.
 */
public final class MessageListResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionGroup status;
	/** MessageItems */
	public ArrayList items;
	public ListResult.Paging paging = new ListResult.Paging();

	public MessageListResult(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		items = MessageItem.list(json.optJSONArray("Items"));
		paging.currentPage = json.optInt("CurrentPage", 1);
		paging.pageCount = json.optInt("PageCount");
	}
}
