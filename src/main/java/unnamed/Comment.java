package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One comment: its author (title, avatar, home page), text (subtitle), pictures and badge.
 */
public final class Comment implements Serializable {
	private static final long serialVersionUID = 1L;

	public long id;
	public long authorId;
	public long hpUid;
	public String title;
	/** the price the author paid, "" for none */
	public String price;
	public String subtitle;
	public String imageUrl;
	public ArrayList images;
	/** 0 none, 1 buyer, other: shop */
	public int badgeType;
	/** shows the like button */
	public boolean showCount;

	public Comment(JSONObject json) {
		id = json.optLong("ID");
		authorId = json.optLong("AuthorID");
		hpUid = json.optLong("HpUid");
		title = json.optString("Title");
		price = json.optString("Price");
		subtitle = json.optString("Subtitle");
		imageUrl = json.optString("ImageUrl");
		images = SourceItem.list(json.optJSONArray("Images"));
		badgeType = json.optInt("BadgeType");
		showCount = json.optBoolean("ShowCount");
	}

	static ArrayList readList(JSONArray array) throws JSONException {
		ArrayList list = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			list.add(new Comment(array.getJSONObject(i)));
		return list;
	}
}
