package unnamed;

import android.content.Context;

/**
 * Backend addresses under the names OrderSubmitTask uses; hands on to UrlBuilder.
 */
public final class UrlConfig {
	public static final String suffix = UrlBuilder.pageExtension;

	public static String getRealUrl(Context context, String path) {
		return UrlBuilder.getBaseUrl(context, path);
	}

	public static String getCommonParam(Context context) {
		return UrlBuilder.getCommonParams(context);
	}
}
