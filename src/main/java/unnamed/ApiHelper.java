package unnamed;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The app's calls to its backend, the link parser and logging.
 */
public final class ApiHelper {
	private static final String TAG = "Zhui";

	public static void log(String message) {
		Log.d(TAG, message);
	}

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logWarning(String tag, String message) {
		Log.w(tag, message);
	}

	/**
	 * Makes an image address absolute; a width above 0 asks the backend for that size (and a
	 * height above 0 for that height).
	 */
	public static String buildImageUrl(Context context, String url, int width, int height) {
		if (url == null)
			return "";
		if (url.startsWith("/"))
			url = UrlBuilder.getBaseUrl(context, url);
		if (width > 0)
			url += (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + (height > 0 ? "&h=" + height : "");
		return url;
	}

	/**
	 * Reads a link of a page: "action:N" is the page's action N, "actiongroup:N" its group with id
	 * N; http, https and file addresses pass through to the WebView; anything else is neither.
	 */
	public static UrlAction parseUrl(Context context, String url) {
		UrlAction action = new UrlAction();
		String lower = url.toLowerCase();
		if (lower.startsWith("action:")) {
			action.type = UrlActionType.ACTION;
			action.value = url.substring(7);
		} else if (lower.startsWith("actiongroup:")) {
			action.type = UrlActionType.ACTIONGROUP;
			action.value = url.substring(12);
		} else if (lower.startsWith("http:") || lower.startsWith("https:") || lower.startsWith("file:")) {
			action.passThrough = true;
		}
		return action;
	}

	static ArrayList readItems(JSONArray array) {
		ArrayList items = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ActionItem(array.optJSONObject(i)));
		return items;
	}

	static ArrayList readGroups(JSONArray array) {
		ArrayList groups = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject json = array.optJSONObject(i);
			ItemGroup group = new ItemGroup();
			group.id = json.optInt("ID");
			group.items = readItems(json.optJSONArray("Items"));
			groups.add(group);
		}
		return groups;
	}

	// ---- home (01-start)

	public static HomeData loadHomeData(Context context) throws Exception {
		String url = UrlBuilder.getBaseUrl(context, "") + "/main/SoftInfo." + UrlBuilder.pageExtension + "?"
				+ UrlBuilder.getCommonParams(context);
		return new HomeData(HttpClient.request(context, url, 0, false, true));
	}

	public static PageData loadHomePage(Context context) throws Exception {
		String url = UrlBuilder.getBaseUrl(context, "") + "/main/Index." + UrlBuilder.pageExtension + "?"
				+ UrlBuilder.getCommonParams(context);
		return new PageData(HttpClient.request(context, url, 0, true, true));
	}

	// ---- 02-accounts-options

	// ---- 03-module-pages

	// ---- 04-lists

	// ---- 05-maps-shake

	// ---- 06-action-forms

	// ---- 07-detail-pages

	// ---- 08-web-media

	// ---- 09-shop-product

	// ---- 10-comments-evaluation

	// ---- 11-cart-orders

	// ---- 12-receivers

	public static ReceiverInfoResult getReceiverInfo(Context context) throws Exception {
		String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/user/WsReceiverList." + UrlBuilder.pageExtension + "?"
				+ UrlBuilder.getCommonParams(context);
		return new ReceiverInfoResult(HttpClient.request(context, url, 0, true, false));
	}

	/**
	 * Saves all fields of an address the user has; isDefault makes it the only default.
	 */
	public static ActionGroup updateReceiver(Context context, ReceiverInfo info) throws Exception {
		String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/user/WsReceiverEdit." + UrlBuilder.pageExtension
				+ "?ReceiverID=" + info.id + "&Province=" + info.provinceId + "&City=" + info.cityId + "&District="
				+ info.districtId + "&postCode=" + java.net.URLEncoder.encode(info.postCode) + "&address="
				+ java.net.URLEncoder.encode(info.address) + "&receiverName=" + java.net.URLEncoder.encode(info.receiverName)
				+ "&mobileNumber=" + java.net.URLEncoder.encode(info.mobile) + "&areaCode=" + java.net.URLEncoder.encode(info.areaCode)
				+ "&phoneNumber=" + java.net.URLEncoder.encode(info.phoneNumber) + "&phoneExt=" + java.net.URLEncoder.encode(info.phoneExt)
				+ "&IsDefault=" + info.isDefault + UrlBuilder.getCommonParams(context);
		return new ActionGroup(HttpClient.request(context, url, 0, true, false));
	}

	/**
	 * The regions under parentId (1 is the country, whose regions are the provinces).
	 */
	public static CityListResponse getCityList(Context context, int parentId) throws Exception {
		String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/user/WsCityList." + UrlBuilder.pageExtension
				+ "?ParentID=" + parentId + UrlBuilder.getCommonParams(context);
		return new CityListResponse(HttpClient.request(context, url, 0, true, false));
	}

	// ---- 13-payment

	// ---- 14-user-pages

	// ---- 15-messages-friends
}
