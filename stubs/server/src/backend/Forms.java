package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Routes of the action forms: the form of an action, file uploads (a photo, an attachment) and
 * the submission, checked against the form's fields. State: section "forms" ("Forms" by
 * ActionID, "Uploads", "Submissions").
 */
final class Forms {
	static void register() {
		Backend.route("/action/ActionForm", Forms::form);
		Backend.route("/action/FileUpload", Forms::upload);
		Backend.route("/action/ActionSubmit", Forms::submit);
	}

	static Object form(Backend.Call call) throws Exception {
		JSONObject form = Backend.find(Backend.list("forms", "Forms"), "ActionID", call.param("ActionID"));
		if (form == null)
			return Backend.fail("No such form");
		return Backend.ok("").put("Title", form.optString("Title")).put("Fields", form.getJSONArray("Fields"))
				.put("Target", form.opt("Target"));
	}

	/**
	 * The POST's body is the file; Name its file name.
	 */
	static Object upload(Backend.Call call) throws Exception {
		if (call.body.length == 0)
			return Backend.fail("The file is empty");
		JSONArray uploads = Backend.list("forms", "Uploads");
		JSONObject user = call.user();
		int id = Backend.nextId(uploads, "ID");
		uploads.put(new JSONObject().put("ID", id).put("UserID", user == null ? 0 : user.getInt("ID"))
				.put("Name", call.param("Name")).put("Size", call.body.length));
		return Backend.ok("").put("Data", String.valueOf(id));
	}

	static Object submit(Backend.Call call) throws Exception {
		JSONObject form = Backend.find(Backend.list("forms", "Forms"), "ActionID", call.param("ActionID"));
		if (form == null)
			return Backend.fail("No such form");
		JSONArray fields = form.getJSONArray("Fields");
		JSONObject values = new JSONObject();
		for (int i = 0; i < fields.length(); i++) {
			JSONObject field = fields.getJSONObject(i);
			String label = field.optString("Label");
			String kind = field.optString("Kind");
			String value = call.param(field.getString("FieldName")).trim();
			// choices come as "a,b," (checks) or one value (select)
			for (String choice : value.split(",")) {
				if (choice.isEmpty() || !kind.equals("check") && !kind.equals("select"))
					continue;
				if (Backend.find(field.getJSONArray("Options"), "Value", choice) == null)
					return Backend.fail(label + ": no choice " + choice);
			}
			if (value.replace(",", "").isEmpty()) {
				if (field.optBoolean("Required"))
					return Backend.fail(label + " is required");
				continue;
			}
			if (kind.equals("number") && !value.matches("[0-9]+"))
				return Backend.fail(label + " must be a number");
			if ((kind.equals("photo") || kind.equals("file"))
					&& Backend.find(Backend.list("forms", "Uploads"), "ID", value) == null)
				return Backend.fail(label + ": the file was not uploaded");
			values.put(field.getString("FieldName"), value);
		}
		JSONArray submissions = Backend.list("forms", "Submissions");
		JSONObject user = call.user();
		submissions.put(new JSONObject().put("ID", Backend.nextId(submissions, "ID"))
				.put("ActionID", form.getInt("ActionID")).put("UserID", user == null ? 0 : user.getInt("ID"))
				.put("Values", values));
		return Backend.ok(form.optString("Reply"));
	}
}
