/*
 * Parses the region list answer into its status, the HasData flag (false when absent) and one
 * RegionItem per entry of Regions.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the region list: the regions (RegionItem) under one parent region.
 */
public final class CityListResponse implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionGroup status;
	public boolean hasData;
	public ArrayList regions = new ArrayList();

	public CityListResponse(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		hasData = json.optBoolean("HasData");
		JSONArray array = json.optJSONArray("Regions");
		// Each region keeps only its ID (0 when absent) and Name; a missing Regions array leaves
		// the list empty.
		for (int i = 0; array != null && i < array.length(); i++)
			regions.add(new RegionItem(array.getJSONObject(i).optInt("ID"), array.getJSONObject(i).optString("Name")));
	}
}
