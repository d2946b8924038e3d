package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One shop's part of an order: the seller's user id and the account that takes the payment.
 */
public final class ShipItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public long uid;
	public long payUid;

	ShipItem(JSONObject json) {
		uid = json.optLong("Uid");
		payUid = json.optLong("PayUid");
	}
}
