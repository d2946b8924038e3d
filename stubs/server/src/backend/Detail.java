package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Routes of the detail pages: an item's detail, an article's pages and its original, a post with
 * its comments and reposts, a person's page and following. State: section "detail" (Articles,
 * Commodities, Posts, Persons; Follows {UserID, PersonID}).
 */
final class Detail {
	static final String SELF = "http://127.0.0.1:" + Backend.PORT;

	static void register() {
		Backend.route("/content/Detail", Detail::detail);
		Backend.route("/weibo/Detail", Detail::detail);
		Backend.route("/content/ContentShow", Detail::contentShow);
		Backend.route("/content/Article", Detail::article);
		Backend.route("/weibo/WeiboDetail", Detail::post);
		Backend.route("/weibo/WeiboCommentList", Detail::comments);
		Backend.route("/weibo/PersonDetail", Detail::person);
		Backend.route("/weibo/PersonFollow", Detail::follow);
	}

	/**
	 * The entry of list (Articles, ...) whose ID the call's parameter key names, or null.
	 */
	static JSONObject entry(Backend.Call call, String key, String list) throws Exception {
		return call.param(key).isEmpty() ? null : Backend.find(Backend.list("detail", list), "ID", call.param(key));
	}

	static Object detail(Backend.Call call) throws Exception {
		String[] keys = { "ArticleID", "Articles", "CommodityID", "Commodities", "PostID", "Posts", "PersonID",
				"Persons" };
		for (int i = 0; i < keys.length; i += 2) {
			JSONObject entry = entry(call, keys[i], keys[i + 1]);
			if (entry != null)
				return Backend.ok("").put("Title", entry.optString("Title", entry.optString("Name")))
						.put("Actions", entry.optJSONArray("Actions")).putOpt("Detail", entry.opt("Detail"));
		}
		return Backend.fail("This item is no longer there.");
	}

	/**
	 * A page of an article (or of the one whose Url the call gives): NavID, else CurrentPage, picks
	 * it. Optimised (NoOptimize 0), inline styles go and pictures fit Width.
	 */
	static Object contentShow(Backend.Call call) throws Exception {
		JSONObject article = call.param("Url").isEmpty() ? entry(call, "ArticleID", "Articles")
				: Backend.find(Backend.list("detail", "Articles"), "Url", call.param("Url"));
		if (article == null)
			return Backend.fail("This article is no longer there.");
		JSONArray pages = article.getJSONArray("Pages");
		int page = call.intParam("NavID", call.intParam("CurrentPage", 1));
		if (page < 1 || page > pages.length())
			return Backend.fail("The article has no page " + page + ".");
		String html = pages.getString(page - 1).replace("=\"/", "=\"" + SELF + "/");
		if (call.intParam("NoOptimize") == 0)
			html = html.replaceAll(" style=\"[^\"]*\"", "").replace("<img ",
					"<img width=\"" + call.intParam("Width") + "\" ");
		if (pages.length() > 1)
			html += "<p>" + (page > 1 ? "<a href=\"nav:" + (page - 1) + "\">Previous page</a> " : "") + page + "/"
					+ pages.length() + (page < pages.length() ? " <a href=\"nav:" + (page + 1) + "\">Next page</a>" : "")
					+ "</p>";
		return Backend.ok("").put("Title", article.getString("Title")).put("Html", html).put("PageCount", pages.length())
				.put("OrgURL", article.optBoolean("HasOriginal")
						? SELF + "/content/Article.aspx?ArticleID=" + article.get("ID") : "");
	}

	/**
	 * The original web page of an article: all its pages as written.
	 */
	static Object article(Backend.Call call) throws Exception {
		JSONObject article = entry(call, "ArticleID", "Articles");
		StringBuilder html = new StringBuilder("<html><body>");
		for (int i = 0; article != null && i < article.getJSONArray("Pages").length(); i++)
			html.append(article.getJSONArray("Pages").getString(i));
		return html.append("</body></html>").toString();
	}

	static Object post(Backend.Call call) throws Exception {
		JSONObject post = entry(call, "PostID", "Posts");
		if (post == null)
			return Backend.fail("This post is no longer there.");
		return Backend.ok("").put("Title", post.getString("Title")).put("Html", "<p><b>" + post.getString("Author") + "</b> "
				+ post.getString("Time") + "</p><p>" + post.getString("Text") + "</p>"
				+ (post.has("Image") ? "<p><img src=\"" + SELF + post.getString("Image") + "\"></p>" : "") + "<p>"
				+ post.getJSONArray("Comments").length() + " comments, " + post.getJSONArray("Reposts").length() + " reposts</p>");
	}

	/**
	 * A page of a post's comments (ListType 1) or reposts (2), five a page; More while pages follow.
	 */
	static Object comments(Backend.Call call) throws Exception {
		JSONObject post = entry(call, "PostID", "Posts");
		if (post == null)
			return Backend.fail("This post is no longer there.");
		call.params.put("PageSize", "5");
		JSONObject answer = Backend.page(Backend.ok(""), "Items",
				post.getJSONArray(call.intParam("ListType") == 2 ? "Reposts" : "Comments"), call);
		return answer.putOpt("More", answer.getInt("CurrentPage") < answer.getInt("PageCount") ? "1" : null);
	}

	/**
	 * A person's page for the calling user: the counts (fans include the users following), the
	 * follow and message buttons, and the person's list, five a page (ListPage), the next as More.
	 */
	static Object person(Backend.Call call) throws Exception {
		JSONObject person = entry(call, "PersonID", "Persons");
		if (person == null)
			return Backend.fail("This person is no longer there.");
		int id = person.getInt("ID");
		JSONArray following = person.optJSONArray("Following") == null ? new JSONArray() : person.getJSONArray("Following");
		JSONObject info = new JSONObject(person, new String[] { "Name", "AvatarUrl", "Verified", "Signature", "Location" })
				.put("Following", stat(following.length(), "Following",
						following.length() == 0 ? null : item(301, "", "PersonID=" + following.get(0))))
				.put("Fans", stat(person.optInt("Fans") + follows(-1, id), "Fans", null))
				.put("Likes", stat(person.optInt("Likes"), "Likes", person.optJSONObject("LikesAction")));
		boolean follows = call.user() != null && follows(call.user().getInt("ID"), id) > 0;
		JSONObject answer = Backend.ok("").put("Person", info)
				.put("FollowButton", new JSONObject().put("Text", follows ? "Following" : "Follow").put("Enabled", !follows)
						.put("Action", item(0, "", "PersonID=" + id)))
				.put("MessageButton", new JSONObject().put("Text", "Message").put("Enabled", person.has("UserID"))
						.put("Action", item(240, person.getString("Name"), "toUID=" + person.optInt("UserID"))));
		JSONArray posts = person.optJSONArray("Posts");
		if (posts != null) {
			int page = call.intParam("ListPage", 1);
			call.params.put("CurrentPage", String.valueOf(page));
			call.params.put("PageSize", "5");
			JSONObject list = Backend.page(new JSONObject(), "Items", posts, call);
			if (page < list.getInt("PageCount"))
				list.put("More", item(301, person.getString("Name"), "PersonID=" + id + "&ListPage=" + (page + 1)));
			answer.put("List", list);
		}
		return answer;
	}

	/**
	 * The calling user follows the person, or stops following.
	 */
	static Object follow(Backend.Call call) throws Exception {
		JSONObject user = call.user();
		JSONObject person = entry(call, "PersonID", "Persons");
		if (user == null || person == null)
			return Backend.fail(user == null ? "Please log in first." : "This person is no longer there.");
		JSONArray list = Backend.list("detail", "Follows");
		for (int i = 0; i < list.length(); i++)
			if (list.getJSONObject(i).getInt("UserID") == user.getInt("ID") && list.getJSONObject(i).getInt("PersonID") == person.getInt("ID")) {
				list.remove(i);
				return Backend.ok("You no longer follow " + person.getString("Name") + ".");
			}
		list.put(new JSONObject().put("UserID", user.getInt("ID")).put("PersonID", person.getInt("ID")));
		return Backend.ok("You follow " + person.getString("Name") + ".");
	}

	/**
	 * How many of the follows are of the person by the user (-1: by anyone).
	 */
	static int follows(int userId, int personId) throws Exception {
		JSONArray list = Backend.list("detail", "Follows");
		int count = 0;
		for (int i = 0; i < list.length(); i++)
			if (list.getJSONObject(i).getInt("PersonID") == personId && (userId < 0 || list.getJSONObject(i).getInt("UserID") == userId))
				count++;
		return count;
	}

	static JSONObject stat(int count, String label, JSONObject action) throws Exception {
		return new JSONObject().put("Count", count).put("Label", label).putOpt("Action", action);
	}

	static JSONObject item(int type, String name, String param) throws Exception {
		return new JSONObject().put("Type", type).put("Name", name).put("ActionParam", param);
	}
}
