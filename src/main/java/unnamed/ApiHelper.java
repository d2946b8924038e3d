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

	/**
	 * One page of a list: the source's path and parameters, its row (children or content), the
	 * page and its size, then params (appended as given).
	 */
	public static ListResult fetchList(Context context, ListSource source, String navId, int page, int flag,
			String params) throws Exception {
		String url = UrlBuilder.getBaseUrl(context, "") + source.path + "." + UrlBuilder.pageExtension + "?"
				+ source.params + "&ParentID=" + source.parentId + "&ContentID=" + source.contentId + "&CurrentPage="
				+ page + "&PageSize=" + source.pageSize + params + UrlBuilder.getCommonParams(context);
		return new ListResult(HttpClient.request(context, url, flag, true, true));
	}

	/**
	 * The parameters that name an action's list to the backend.
	 */
	public static String listParams(ActionItem item) {
		return "ZID=" + item.zid + "&ActionID=" + item.actionId + "&SourceID=" + item.sourceId + "&" + item.actionParam;
	}

	// ---- 05-maps-shake

	// ---- 06-action-forms

	// ---- 07-detail-pages

	// ---- 08-web-media

	// ---- 09-shop-product

	// ---- 10-comments-evaluation

	// ---- 11-cart-orders

	// ---- 12-receivers

	// ---- 13-payment

	// ---- 14-user-pages

	// ---- 15-messages-friends
}
