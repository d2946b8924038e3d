/*
 * Parses one page of a comment list: the status from StatusInfo, the paging counts and the
 * comments read by Comment.readList.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a comment list: the status, where the page stands among all and its comments.
 */
public final class CommentPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionGroup status;
	public Paging paging = new Paging();
	public ArrayList comments;

	public CommentPage(String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		status = new ActionGroup(json.optJSONObject("StatusInfo"));
		// CurrentPage defaults to 1, while PageCount and RecordCount default to 0, so an answer
		// without totals reads as page 1 of 0.
		paging.currentPage = json.optInt("CurrentPage", 1);
		paging.totalPages = json.optInt("PageCount");
		paging.totalCount = json.optInt("RecordCount");
		// A missing Comments array gives an empty list, not null.
		comments = Comment.readList(json.optJSONArray("Comments"));
	}

	public static final class Paging implements Serializable {
		private static final long serialVersionUID = 1L;

		public int currentPage;
		public int totalPages;
		public int totalCount;
	}
}
