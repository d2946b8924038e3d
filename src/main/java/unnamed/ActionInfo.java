package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of an action: its form (title and fields, FormFieldDefinitions) and the action opened once the
 * form is sent (target, null if none).
 */
public final class ActionInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionGroup group;
	public ActionItem target;
	public String title;
	public ArrayList fields = new ArrayList();

	public ActionInfo(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		group = new ActionGroup(json.optJSONObject("StatusInfo"));
		title = json.optString("Title");
		if (json.optJSONObject("Target") != null)
			target = new ActionItem(json.optJSONObject("Target"));
		JSONArray array = json.optJSONArray("Fields");
		for (int i = 0; array != null && i < array.length(); i++)
			fields.add(new FormFieldDefinition(array.getJSONObject(i)));
	}
}
