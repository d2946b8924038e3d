package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of an image source as the backend answers it: the status, the source's title, the page's
 * picture addresses and the viewer's actions (type 100 home, 105 load more).
 */
public final class ImageSourceInfo {
	public ActionGroup status;
	public String title;
	public ArrayList images = new ArrayList();
	public ArrayList actions;
	public int currentPage;

	public ImageSourceInfo(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		title = json.optString("Title");
		JSONArray urls = json.optJSONArray("Images");
		for (int i = 0; urls != null && i < urls.length(); i++)
			images.add(urls.optString(i));
		actions = ApiHelper.readItems(json.optJSONArray("Actions"));
		currentPage = json.optInt("CurrentPage");
	}
}
