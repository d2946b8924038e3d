package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the chat with a user: its messages newest first, the goods they name, and where the
 * page stands.
 */
public final class MessageHistoryList implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionGroup result;
	/** MessageItems, newest first */
	public ArrayList messages;
	/** GoodsItems named by the conversation's messages */
	public ArrayList goods = new ArrayList();
	public Paging paging = new Paging();
	/** the other user's name */
	public String userName;

	public MessageHistoryList(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		result = new ActionGroup(json.optJSONObject("StatusInfo"));
		messages = MessageItem.list(json.optJSONArray("Messages"));
		JSONArray array = json.optJSONArray("Goods");
		for (int i = 0; array != null && i < array.length(); i++)
			goods.add(new GoodsItem(array.getJSONObject(i)));
		paging.page = json.optInt("CurrentPage", 1);
		paging.pageCount = json.optInt("PageCount");
		userName = json.optString("UserName");
	}

	public static final class Paging implements Serializable {
		private static final long serialVersionUID = 1L;
		public int page;
		public int pageCount;
	}
}
