/*
 * Stores each user's addresses in "receivers"."Receivers". add and edit save only when fill finds
 * the chain district, city, province and then country 1, and a non-empty address, name and mobile
 * number. add makes the new address the default when the user has none yet. makeDefault then
 * clears IsDefault on the user's other addresses.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Routes of the receiver addresses: the user's list, add, edit (which also makes one the default)
 * and the region tree by parent. State: "receivers"."Receivers" [{ID, UserID, ...}] and
 * "receivers"."Regions" [{ID, Name, ParentID}] (1 is the country; its children the provinces).
 * A user has at most one default address; the first one added is it.
 */
final class Receivers {
	static void register() {
		Backend.route("/weshop/user/WsReceiverList", Receivers::list);
		Backend.route("/weshop/user/WsReceiverAdd", Receivers::add);
		Backend.route("/weshop/user/WsReceiverEdit", Receivers::edit);
		Backend.route("/weshop/user/WsCityList", Receivers::cities);
	}

	static Object list(Backend.Call call) throws Exception {
		JSONObject user = call.user();
		if (user == null)
			return Backend.fail("Not logged in");
		JSONArray mine = new JSONArray();
		JSONArray all = Backend.list("receivers", "Receivers");
		for (int i = 0; i < all.length(); i++)
			if (all.getJSONObject(i).optInt("UserID") == user.getInt("ID"))
				mine.put(all.getJSONObject(i));
		return Backend.ok("").put("HasData", mine.length() > 0).put("Receivers", mine);
	}

	static Object add(Backend.Call call) throws Exception {
		JSONObject user = call.user();
		if (user == null)
			return Backend.fail("Not logged in");
		JSONArray all = Backend.list("receivers", "Receivers");
		JSONObject receiver = new JSONObject().put("ID", Backend.nextId(all, "ID")).put("UserID", user.getInt("ID"));
		String refused = fill(receiver, call);
		if (refused != null)
			return Backend.fail(refused);
		if (defaultOf(user.getInt("ID")) == null)
			receiver.put("IsDefault", true);
		all.put(receiver);
		makeDefault(receiver);
		return Backend.ok("Address added").put("ReceiverID", receiver.getInt("ID"));
	}

	static Object edit(Backend.Call call) throws Exception {
		JSONObject user = call.user();
		if (user == null)
			return Backend.fail("Not logged in");
		JSONObject receiver = Backend.find(Backend.list("receivers", "Receivers"), "ID", call.param("ReceiverID"));
		if (receiver == null || receiver.optInt("UserID") != user.getInt("ID"))
			return Backend.fail("No such address");
		String refused = fill(receiver, call);
		if (refused != null)
			return Backend.fail(refused);
		makeDefault(receiver);
		return Backend.ok("Address saved");
	}

	/**
	 * Copies the call's fields into receiver, unless one is missing or the region path is not
	 * province, city and district: then receiver stays and the refusal's message is returned.
	 */
	private static String fill(JSONObject receiver, Backend.Call call) throws Exception {
		JSONArray regions = Backend.list("receivers", "Regions");
		JSONObject district = Backend.find(regions, "ID", call.intParam("District"));
		JSONObject city = Backend.find(regions, "ID", call.intParam("City"));
		JSONObject province = Backend.find(regions, "ID", call.intParam("Province"));
		if (district == null || city == null || province == null || district.getInt("ParentID") != city.getInt("ID")
				|| city.getInt("ParentID") != province.getInt("ID") || province.getInt("ParentID") != 1)
			return "Choose a province, city and district";
		String address = call.param("address").trim();
		String name = call.param("receiverName").trim();
		if (address.isEmpty())
			return "The street address is empty";
		if (name.isEmpty())
			return "The receiver's name is empty";
		if (call.param("mobileNumber").trim().isEmpty())
			return "The mobile number is empty";
		receiver.put("ProvinceID", province.getInt("ID")).put("CityID", city.getInt("ID"))
				.put("DistrictID", district.getInt("ID")).put("RegionID", district.getInt("ID")).put("Address", address)
				.put("FullAddress", province.getString("Name") + " " + city.getString("Name") + " " + district.getString("Name")
						+ " " + address)
				.put("ReceiverName", name).put("Mobile", call.param("mobileNumber").trim())
				.put("PostCode", call.param("postCode").trim()).put("AreaCode", call.param("areaCode"))
				.put("PhoneNumber", call.param("phoneNumber")).put("PhoneExt", call.param("phoneExt"))
				.put("IsDefault", "true".equals(call.param("IsDefault")));
		return null;
	}

	private static JSONObject defaultOf(int userId) throws Exception {
		JSONArray all = Backend.list("receivers", "Receivers");
		for (int i = 0; i < all.length(); i++)
			if (all.getJSONObject(i).optInt("UserID") == userId && all.getJSONObject(i).optBoolean("IsDefault"))
				return all.getJSONObject(i);
		return null;
	}

	/**
	 * A default receiver is the user's only one.
	 */
	private static void makeDefault(JSONObject receiver) throws Exception {
		if (!receiver.optBoolean("IsDefault"))
			return;
		JSONArray all = Backend.list("receivers", "Receivers");
		for (int i = 0; i < all.length(); i++)
			if (all.getJSONObject(i).optInt("UserID") == receiver.getInt("UserID") && all.getJSONObject(i) != receiver)
				all.getJSONObject(i).put("IsDefault", false);
	}

	static Object cities(Backend.Call call) throws Exception {
		JSONArray regions = Backend.list("receivers", "Regions");
		if (Backend.find(regions, "ID", call.intParam("ParentID")) == null)
			return Backend.fail("No such region");
		JSONArray children = new JSONArray();
		for (int i = 0; i < regions.length(); i++)
			if (regions.getJSONObject(i).getInt("ParentID") == call.intParam("ParentID"))
				children.put(new JSONObject().put("ID", regions.getJSONObject(i).getInt("ID"))
						.put("Name", regions.getJSONObject(i).getString("Name")));
		return Backend.ok("").put("HasData", children.length() > 0).put("Regions", children);
	}
}
