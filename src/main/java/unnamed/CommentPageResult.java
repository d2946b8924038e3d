/*
 * Parses the answer to a posted comment into the status and, when present, the stored comment.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of posting a comment: the comment as stored.
 */
public final class CommentPageResult {
	public ActionGroup status;
	public Comment comment;

	public CommentPageResult(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		// comment stays null when the answer has no Comment object.
		if (json.optJSONObject("Comment") != null)
			comment = new Comment(json.getJSONObject("Comment"));
	}
}
