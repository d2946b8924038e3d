package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Routes of the shake (the maps are lists of "lists", styles 5 and 6, their items with a
 * "Detail"."Location"; a map card's picture is an /images/ placeholder). State: section "maps"
 * (Shake: the results, each at a Latitude/Longitude; Shakes: each user's count of shakes).
 */
final class Maps {
	/** how far from the user a result may be, km */
	static final double NEAR = 50;

	static void register() {
		Backend.route("/shake/Shake", Maps::shake);
	}

	/**
	 * One result near the caller's Coordinates ("lat,lng"; anywhere without them): the user's
	 * shakes go round the results near them in turn. None near is a failure.
	 */
	static Object shake(Backend.Call call) throws Exception {
		String[] at = call.param("Coordinates").split(",");
		JSONArray all = Backend.list("maps", "Shake");
		JSONArray near = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			JSONObject result = all.getJSONObject(i);
			if (at.length < 2 || km(Double.parseDouble(at[0]), Double.parseDouble(at[1]), result.getDouble("Latitude"),
					result.getDouble("Longitude")) <= NEAR)
				near.put(result);
		}
		if (near.length() == 0)
			return Backend.fail("Nobody near you is shaking right now");
		JSONObject user = call.user();
		JSONArray counts = Backend.list("maps", "Shakes");
		JSONObject count = Backend.find(counts, "UserID", user == null ? 0 : user.getInt("ID"));
		if (count == null) {
			count = new JSONObject().put("UserID", user == null ? 0 : user.getInt("ID")).put("Count", 0);
			counts.put(count);
		}
		int n = count.getInt("Count");
		count.put("Count", n + 1);
		return Backend.ok("").put("Items", new JSONArray().put(near.get(n % near.length())));
	}

	/**
	 * The distance between two places on the earth, km.
	 */
	static double km(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
		double a = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
		return 6371 * 2 * Math.asin(Math.sqrt(a));
	}
}
