package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The "StatusInfo" part of every backend answer: success flag, message, and the actions offered
 * with it.
 */
public final class ActionGroup implements Serializable {
	private static final long serialVersionUID = 1L;

	public boolean success;
	public String message = "";
	public ArrayList actions = new ArrayList();
	// 02-accounts-options
	// 03-module-pages
	/** no entry to load again after the actions */
	public boolean hideRetry;
	// 04-lists
	// 05-maps-shake
	// 06-action-forms
	// 07-detail-pages
	// 08-web-media
	// 09-shop-product
	// 10-comments-evaluation
	// 11-cart-orders
	// 12-receivers
	// 13-payment
	// 14-user-pages
	// 15-messages-friends

	/**
	 * Reads the status of a whole answer.
	 */
	public ActionGroup(String body) throws JSONException {
		this(new JSONObject(body).optJSONObject("StatusInfo"));
	}

	public ActionGroup(JSONObject status) {
		if (status == null)
			return;
		success = status.optBoolean("success");
		message = status.optString("message");
		actions = ApiHelper.readItems(status.optJSONArray("Actions"));
		// 02-accounts-options
		// 03-module-pages
		hideRetry = status.optBoolean("HideRetry");
		// 04-lists
		// 05-maps-shake
		// 06-action-forms
		// 07-detail-pages
		// 08-web-media
		// 09-shop-product
		// 10-comments-evaluation
		// 11-cart-orders
		// 12-receivers
		// 13-payment
		// 14-user-pages
		// 15-messages-friends
	}
}
