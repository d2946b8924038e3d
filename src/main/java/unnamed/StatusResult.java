package unnamed;

import org.json.JSONException;

/**
 * An answer with nothing but its status.
 */
public final class StatusResult {
	public ActionGroup status;

	public StatusResult(String body) throws JSONException {
		status = new ActionGroup(body);
	}
}
