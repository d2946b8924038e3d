package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One field of an action form: its name, label, kind (text, number, textarea, select, check,
 * photo, file), whether it is required, and the choices (ItemTags) of select and check.
 */
public final class FormFieldDefinition implements Serializable {
	private static final long serialVersionUID = 1L;

	public String fieldName;
	public String label;
	public String kind;
	public boolean required;
	public ArrayList options = new ArrayList();

	public FormFieldDefinition(JSONObject json) {
		fieldName = json.optString("FieldName");
		label = json.optString("Label");
		kind = json.optString("Kind");
		required = json.optBoolean("Required");
		JSONArray array = json.optJSONArray("Options");
		for (int i = 0; array != null && i < array.length(); i++)
			options.add(new ItemTag(array.optJSONObject(i).optString("Value"), array.optJSONObject(i).optString("Text")));
	}
}
