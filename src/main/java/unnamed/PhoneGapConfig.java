package unnamed;

import android.content.Context;
import android.graphics.Color;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The splash of a Cordova page: its background colour and picture, how long it stays, whether a
 * touch dismisses it, and the items its picture opens. Display modes 0 and 1 show the picture (0
 * also opens items[0] on a tap); any other, or an answer without one, shows no splash.
 */
public final class PhoneGapConfig {
	public long delayMillis;
	public int displayMode = -1;
	public int backgroundColor;
	public boolean dismissOnTouch;
	public ArrayList items = new ArrayList();
	public String imageUrl = "";

	public PhoneGapConfig() {
	}

	public PhoneGapConfig(Context context, String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		JSONObject splash = json.optJSONObject("Splash");
		if (splash == null)
			return;
		delayMillis = splash.optLong("Delay");
		displayMode = splash.optInt("DisplayMode", -1);
		backgroundColor = Color.parseColor(splash.optString("BackgroundColor", "#FF000000"));
		dismissOnTouch = splash.optBoolean("DismissOnTouch");
		items = ApiHelper.readItems(splash.optJSONArray("Items"));
		imageUrl = ApiHelper.buildImageUrl(context, splash.optString("ImageUrl"), 0, 0);
	}
}
