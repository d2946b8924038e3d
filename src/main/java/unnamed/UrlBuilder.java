package unnamed;

import android.content.Context;

import java.net.URLEncoder;

import cn.zhui.client2973380.R;

/**
 * Builds backend addresses: base URL + path + "." + pageExtension + "?" + parameters, with the
 * common parameters (the login string among them) appended.
 */
public final class UrlBuilder {
	public static final String pageExtension = "aspx";
	/** the login string of the signed-in user, "" for none */
	public static String loginString = "";
	/** "latitude,longitude" of the last location fix */
	public static String coordinates = "";

	/**
	 * The backend's base URL (a setting) followed by path.
	 */
	public static String getBaseUrl(Context context, String path) {
		return context.getString(R.string.base_url) + path;
	}

	/**
	 * An address as given, or on the backend when it is a path starting with "/".
	 */
	public static String absolute(Context context, String url) {
		return url.startsWith("/") ? getBaseUrl(context, url) : url;
	}

	/**
	 * Parameters every request carries; the result starts with "&".
	 */
	public static String getCommonParams(Context context) {
		return "&LoginStr=" + URLEncoder.encode(loginString) + "&Coordinates=" + URLEncoder.encode(coordinates)
				+ "&DevName=" + URLEncoder.encode(context.getString(R.string.dev_name)) + "&SoftVersion="
				+ URLEncoder.encode(context.getString(R.string.app_version));
	}
}
