package unnamed;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One section of a module page: its kind (gallery, grid, list, listthumb, roller, frame,
 * framethumb, custom), its look and its items (ListItem each); a custom section names its layout.
 */
public final class ModuleConfig {
	public String kind;
	public String layoutName;
	public int columns;
	public int imageRatio;
	public int iconSize;
	public int titleColor;
	public int textColor;
	public boolean hideTitle;
	public ArrayList items = new ArrayList();

	public ModuleConfig(JSONObject json) {
		kind = json.optString("Kind");
		layoutName = json.optString("Layout");
		columns = json.optInt("Columns", 1);
		imageRatio = json.optInt("ImageRatio");
		iconSize = json.optInt("IconSize");
		titleColor = color(json.optString("TitleColor"), Color.BLACK);
		textColor = color(json.optString("TextColor"), Color.DKGRAY);
		hideTitle = json.optBoolean("HideTitle");
		JSONArray array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ListItem(array.optJSONObject(i)));
	}

	static int color(String value, int otherwise) {
		return value.equals("") ? otherwise : Color.parseColor(value);
	}
}
