package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a list: the status, the entries (content items or rows), the actions offered
 * beside them, the paging and the style the list is shown in.
 */
public final class ListResult implements Serializable {
	private static final long serialVersionUID = 1L;

	/** ListStyle values: the view that shows the list */
	public static final int CONTENT = 0, FULL = 1, GRID = 2, GRID_IMG_TXT = 3, GALLERY = 4, MAP = 5, GMAP = 6;

	public ActionGroup status;
	/** ContentItems */
	public ArrayList items = new ArrayList();
	/** ContentRows */
	public ArrayList rows = new ArrayList();
	/** ActionItems: categories or actions beside the entries */
	public ArrayList actionItems;
	public Paging paging = new Paging();
	public boolean lastPage;
	public int style;
	/** path the next pages come from */
	public String apiPath;

	public ListResult(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ContentItem(array.getJSONObject(i)));
		array = json.optJSONArray("Rows");
		for (int i = 0; array != null && i < array.length(); i++)
			rows.add(new ContentRow(array.getJSONObject(i)));
		actionItems = ApiHelper.readItems(json.optJSONArray("ActionItems"));
		paging.currentPage = json.optInt("CurrentPage", 1);
		paging.pageCount = json.optInt("PageCount", 1);
		paging.pageSize = json.optInt("PageSize", 10);
		lastPage = paging.currentPage >= paging.pageCount;
		style = json.optInt("ListStyle");
		apiPath = json.optString("ApiPath");
	}

	public static final class Paging implements Serializable {
		private static final long serialVersionUID = 1L;

		public int currentPage;
		public int pageCount;
		public int pageSize;
	}
}
