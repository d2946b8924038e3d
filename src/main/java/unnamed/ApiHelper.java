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

	/**
	 * The query of the detail calls: which action of which item with its parameters, the page,
	 * the reading settings and the width the page is shown in.
	 */
	private static String detailQuery(Context context, int zid, int actionId, String sourceId, String param, int page,
			int noOptimize, String navId, String refresh, int width) {
		return "ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + java.net.URLEncoder.encode(sourceId) + "&"
				+ param + "&CurrentPage=" + page + "&NoOptimize=" + noOptimize + "&NavID="
				+ java.net.URLEncoder.encode(navId) + "&Refresh=" + refresh + "&Width=" + width
				+ UrlBuilder.getCommonParams(context);
	}

	private static String detailCall(Context context, String path, String query, boolean sendCookie)
			throws java.io.IOException {
		return HttpClient.request(context, UrlBuilder.getBaseUrl(context, path + "." + UrlBuilder.pageExtension + "?")
				+ query, 0, sendCookie, true);
	}

	/**
	 * An item's detail (article or commodity): title, the page's actions, a commodity's page.
	 */
	public static ActionGroupHolder fetchDetail(Context context, int zid, int actionId, String sourceId, String param,
			int page, int noOptimize, String navId, String refresh, int width, ActionItem item, boolean sendCookie)
			throws Exception {
		return new ActionGroupHolder(detailCall(context, "/content/Detail",
				detailQuery(context, zid, actionId, sourceId, param, page, noOptimize, navId, refresh, width), sendCookie));
	}

	/**
	 * The detail of a post or a person: title and the page's actions.
	 */
	public static ActionGroupHolder fetchDetailAlt(Context context, int zid, int actionId, String sourceId,
			String param, int page, int noOptimize, String navId, String refresh, int width, ActionItem item,
			boolean sendCookie) throws Exception {
		return new ActionGroupHolder(detailCall(context, "/weibo/Detail",
				detailQuery(context, zid, actionId, sourceId, param, page, noOptimize, navId, refresh, width), sendCookie));
	}

	/**
	 * A page of an article (url "" is the item's own content, navId picks a page).
	 */
	public static ContentShowInfo getContentShowInfo(Context context, int zid, int actionId, String url, String param,
			int page, int noOptimize, String navId, String refresh, int width, ActionItem item, boolean sendCookie)
			throws Exception {
		return new ContentShowInfo(detailCall(context, "/content/ContentShow", detailQuery(context, zid, actionId,
				item.sourceId, param, page, noOptimize, navId, refresh, width) + "&Url=" + java.net.URLEncoder.encode(url),
				sendCookie));
	}

	public static WeiboHtmlResult loadHtml(Context context, int zid, int actionId, String sourceId, String param,
			int page, int noOptimize, String navId, String refresh, int width, ActionItem item, boolean sendCookie)
			throws Exception {
		return new WeiboHtmlResult(detailCall(context, "/weibo/WeiboDetail",
				detailQuery(context, zid, actionId, sourceId, param, page, noOptimize, navId, refresh, width), sendCookie));
	}

	/**
	 * A page of a post's comments or reposts (listParam names the post and the list).
	 */
	public static WeiboListResult loadList(Context context, String listParam, int page, boolean sendCookie)
			throws Exception {
		return new WeiboListResult(detailCall(context, "/weibo/WeiboCommentList", listParam + "&CurrentPage=" + page
				+ UrlBuilder.getCommonParams(context), sendCookie));
	}

	public static PersonDetailInfo fetchPersonDetail(Context context, int zid, int actionId, String sourceId,
			String param, int page, int noOptimize, String navId, String refresh, int width, ActionItem item,
			boolean sendCookie) throws Exception {
		return new PersonDetailInfo(detailCall(context, "/weibo/PersonDetail",
				detailQuery(context, zid, actionId, sourceId, param, page, noOptimize, navId, refresh, width), sendCookie));
	}

	/**
	 * Follows the person of param, or stops following.
	 */
	public static ActionGroup followPerson(Context context, String param) throws Exception {
		return new ActionGroup(detailCall(context, "/weibo/PersonFollow", param + UrlBuilder.getCommonParams(context),
				true));
	}

	/**
	 * parseUrl, and for the links of a content page: "nav:ID" loads the page ID of the shown
	 * content, "content:ADDRESS" the first page of the content of another address.
	 */
	public static UrlAction resolveUrl(Context context, String url) {
		UrlAction action = parseUrl(context, url);
		if (url.startsWith("nav:")) {
			action.reload = true;
			action.navId = url.substring(4);
		} else if (url.startsWith("content:")) {
			action.reload = true;
			action.url = url.substring(8);
			action.navId = "1";
		}
		return action;
	}

	// ---- 08-web-media

	// ---- 09-shop-product

	// ---- 10-comments-evaluation

	// ---- 11-cart-orders

	// ---- 12-receivers

	// ---- 13-payment

	// ---- 14-user-pages

	// ---- 15-messages-friends
}
