package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One chat message, or one row of the latest conversations (the last message with the other
 * user). A new item has id 0: the "load earlier" row of a chat. time is as the chat's date format
 * writes it, "" where it is hidden.
 */
public final class MessageItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public long id;
	public String time = "";
	/** sent by the signed-in user */
	public boolean self;
	/** the user the row shows: a message's sender, a conversation's other user */
	public long uid;
	public String name = "";
	public String avatar = "";
	public String content = "";
	/** the goods the message names, 0 for none */
	public long goodsId;

	public MessageItem() {
	}

	MessageItem(JSONObject json) {
		id = json.optLong("ID");
		time = json.optString("Time");
		self = json.optBoolean("Self");
		uid = json.optLong("Uid");
		name = json.optString("Name");
		avatar = json.optString("Avatar");
		content = json.optString("Content");
		goodsId = json.optLong("GoodsID");
	}

	static ArrayList list(JSONArray array) {
		ArrayList items = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new MessageItem(array.optJSONObject(i)));
		return items;
	}
}
