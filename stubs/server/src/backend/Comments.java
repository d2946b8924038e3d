package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Routes of the comment lists and evaluations: pages of an item's comments (all, or the user's
 * own with self=1), approvals (the likes the shop's routes store) and photo uploads. State: comments
 * in "shop"."Comments", photos in "comments"."Uploads".
 */
final class Comments {
	static void register() {
		Backend.route("/weshop/item/WsCommentList", Comments::list);
		Backend.route("/weshop/item/WsItemCommentList", Comments::list);
		Backend.route("/weshop/item/WsCommentApproval", Comments::approval);
		Backend.route("/api/PicUpload", Comments::upload);
	}

	/**
	 * One page of the comments of ItemID (of all items for none), newest first, with their
	 * approval counts.
	 */
	static Object list(Backend.Call call) throws Exception {
		JSONObject user = call.user();
		int item = call.intParam("ItemID");
		boolean self = call.param("self").equals("1");
		if (item != 0 && Shop.product(item) == null)
			return Backend.fail("No such product");
		if (self && user == null)
			return Backend.fail("Please log in first");
		JSONArray all = Shop.list("Comments"), found = new JSONArray();
		for (int i = all.length() - 1; i >= 0; i--) {
			JSONObject stored = all.getJSONObject(i);
			if ((item == 0 || stored.getInt("ItemID") == item) && (!self || stored.getInt("UserID") == Shop.userId(user)))
				found.put(Shop.comment(stored, user).put("ReplyCount", stored.getJSONArray("Likes").length()));
		}
		return Backend.page(Backend.ok(""), "Comments", found, call);
	}

	static Object approval(Backend.Call call) throws Exception {
		call.params.put("CommentID", call.param("commentId"));
		return Shop.commentLike(call);
	}

	/**
	 * Stores the photo of a multipart POST (its size; it is served as a placeholder) and answers
	 * its id and address.
	 */
	static Object upload(Backend.Call call) throws Exception {
		String body = new String(call.body, "ISO-8859-1");
		int file = body.indexOf("filename=");
		int start = file < 0 ? -1 : body.indexOf("\r\n\r\n", file) + 4, end = body.lastIndexOf("\r\n--");
		if (start < 4 || end <= start)
			return Backend.fail("The file is empty");
		JSONArray uploads = Backend.list("comments", "Uploads");
		int id = Backend.nextId(uploads, "ID");
		String url = "/images/photo" + id + "_120x120.png";
		uploads.put(new JSONObject().put("ID", id).put("UserID", Shop.userId(call.user())).put("Size", end - start)
				.put("Url", url));
		return Backend.ok("").put("ID", id).put("Url", url);
	}

	/**
	 * The addresses of the uploaded photos of ids ("3,4").
	 */
	static JSONArray images(String ids) throws Exception {
		JSONArray urls = new JSONArray();
		for (String id : ids.split(",")) {
			JSONObject upload = Backend.find(Backend.list("comments", "Uploads"), "ID", id);
			if (upload != null)
				urls.put(upload.getString("Url"));
		}
		return urls;
	}
}
