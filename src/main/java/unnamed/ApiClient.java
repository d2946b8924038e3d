package unnamed;

import android.content.Context;

/**
 * Backend calls under the names some screens use; each hands on to ApiHelper.
 */
public final class ApiClient {
	public static String getImageUrl(Context context, String url, int width) {
		return ApiHelper.buildImageUrl(context, url, width, 0);
	}

	// ---- 12-receivers

	// ---- 14-user-pages

	// ---- 15-messages-friends
}
