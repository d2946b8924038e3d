package unnamed;

import org.json.JSONObject;

/**
 * A button of a person's page: its text, whether it acts, and the action it sends.
 */
public final class ActionButton {
	public String text;
	public boolean enabled;
	public ActionItem action;

	static ActionButton read(JSONObject json) {
		if (json == null)
			return null;
		ActionButton button = new ActionButton();
		button.text = json.optString("Text");
		button.enabled = json.optBoolean("Enabled");
		JSONObject action = json.optJSONObject("Action");
		button.action = new ActionItem(action == null ? new JSONObject() : action);
		return button;
	}
}
