package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A new item told of by the background check: its id, text and what to open.
 */
public final class ZhuiInfo {
	int scid;
	int softId;
	long newLastId;
	public String newContent;
	int zhuiType;
	int zhuiId;

	public ZhuiInfo(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		scid = json.optInt("SCID");
		softId = json.optInt("SoftID");
		newLastId = json.optLong("NewLastID");
		newContent = json.optString("NewContent");
		zhuiType = json.optInt("ZhuiType");
		zhuiId = json.optInt("ZhuiID");
	}
}
