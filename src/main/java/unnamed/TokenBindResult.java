package unnamed;

import org.json.JSONException;

/**
 * An answer with nothing but its status.
 */
public final class TokenBindResult {
	public ActionGroup status;

	public TokenBindResult(String body) throws JSONException {
		status = new ActionGroup(body);
	}
}
