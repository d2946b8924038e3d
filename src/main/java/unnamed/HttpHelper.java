package unnamed;

import android.content.Context;

/**
 * Text requests to the backend; hands on to HttpClient.
 */
public final class HttpHelper {
	public static String request(Context context, String url, int flag, boolean sendCookie, boolean isDebug)
			throws java.io.IOException {
		return HttpClient.request(context, url, flag, sendCookie, isDebug);
	}

	// ---- 10-comments-evaluation
}
