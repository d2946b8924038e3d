package unnamed;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;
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
		url = UrlBuilder.absolute(context, url);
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

	/**
	 * The module page of moduleKey: where its content is loaded from.
	 */
	public static ModuleInfo loadModulePage(Context context, String moduleKey, String params) throws Exception {
		String url = UrlBuilder.getBaseUrl(context, "") + "/module/ModuleInfo." + UrlBuilder.pageExtension
				+ "?ModuleKey=" + java.net.URLEncoder.encode(moduleKey) + "&" + params + UrlBuilder.getCommonParams(context);
		return new ModuleInfo(HttpClient.request(context, url, 0, true, true));
	}

	/**
	 * The content of a module page at path url (a ModuleInfo's pageUrl).
	 */
	public static ModulePageData loadPage(Context context, String url, String params) throws Exception {
		return new ModulePageData(HttpClient.request(context, UrlBuilder.getBaseUrl(context, url) + "."
				+ UrlBuilder.pageExtension + "?" + params + UrlBuilder.getCommonParams(context), 0, true, true));
	}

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

	/**
	 * One shake's result (a list answer with one item) for the shake of params, near the last
	 * location; imageSize is the size its pictures are shown at.
	 */
	public static ListResult fetchShakeResult(Context context, String params, String navId, int flag, int imageSize,
			boolean sendCookie) throws Exception {
		String url = UrlBuilder.getBaseUrl(context, "") + "/shake/Shake." + UrlBuilder.pageExtension + "?" + params
				+ "&ImageSize=" + imageSize + UrlBuilder.getCommonParams(context);
		return new ListResult(HttpClient.request(context, url, flag, sendCookie, true));
	}

	/**
	 * The map picture at path around the place latitude, longitude.
	 */
	public static String buildUrl(Context context, String path, double latitude, double longitude) {
		return buildImageUrl(context, path, 0, 0) + (path.indexOf('?') < 0 ? "?" : "&") + "Lat=" + latitude + "&Lng="
				+ longitude;
	}

	public static void error(String tag, String message, Exception e) {
		Log.e(tag, message, e);
	}

	/**
	 * The form of an action; params is the action's parameters and the caller's, as given.
	 */
	public static ActionInfo fetchAction(Context context, int zid, int actionId, String sourceId, String params,
			ActionItem item, boolean isDebug) throws Exception {
		return new ActionInfo(HttpClient.request(context, actionUrl(context, "ActionForm", zid, actionId, sourceId)
				+ params + UrlBuilder.getCommonParams(context), 0, true, isDebug));
	}

	/**
	 * Sends a filled form: params holds its fields ("&Name=value...").
	 */
	public static ActionGroup submitAction(Context context, ActionItem item, String params) throws Exception {
		return new ActionGroup(HttpClient.request(context, actionUrl(context, "ActionSubmit", item.zid, item.actionId,
				item.sourceId) + params + UrlBuilder.getCommonParams(context), 0, true, true));
	}

	private static String actionUrl(Context context, String page, int zid, int actionId, String sourceId) {
		return UrlBuilder.getBaseUrl(context, "") + "/action/" + page + "." + UrlBuilder.pageExtension + "?ZID=" + zid
				+ "&ActionID=" + actionId + "&SourceID=" + java.net.URLEncoder.encode(sourceId) + "&";
	}

	/**
	 * Uploads a file (POST of its bytes); the answer's Data is the file's id at the backend.
	 */
	public static ActionResponse uploadFile(Context context, String name, byte[] data) throws Exception {
		String url = UrlBuilder.getBaseUrl(context, "") + "/action/FileUpload." + UrlBuilder.pageExtension + "?Name="
				+ java.net.URLEncoder.encode(name) + UrlBuilder.getCommonParams(context);
		java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/octet-stream");
		try {
			java.io.OutputStream out = connection.getOutputStream();
			out.write(data);
			out.close();
			if (connection.getResponseCode() != java.net.HttpURLConnection.HTTP_OK)
				throw new java.io.IOException("HTTP " + connection.getResponseCode() + " " + url);
			return new ActionResponse(new String(readAll(connection.getInputStream()), "UTF-8"));
		} finally {
			connection.disconnect();
		}
	}

	static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0)
			out.write(buffer, 0, n);
		in.close();
		return out.toByteArray();
	}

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
	public static ActionGroupHolder fetchWeiboDetail(Context context, int zid, int actionId, String sourceId,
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

	/**
	 * A page of the pictures of an image source, for the image viewer.
	 */
	public static ImageSourceInfo loadImageSource(Context context, String sourceId, int page) throws Exception {
		return new ImageSourceInfo(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "/content/ImageShow."
				+ UrlBuilder.pageExtension + "?SourceID=") + URLEncoder.encode(sourceId) + "&CurrentPage=" + page
				+ UrlBuilder.getCommonParams(context), 0, true, false));
	}

	/**
	 * The splash shown before a Cordova page.
	 */
	public static PhoneGapConfig loadPhoneGapConfig(Context context) throws Exception {
		String url = UrlBuilder.getBaseUrl(context, "") + "/phonegap/Splash." + UrlBuilder.pageExtension + "?"
				+ UrlBuilder.getCommonParams(context);
		return new PhoneGapConfig(context, HttpClient.request(context, url, 0, true, true));
	}

	static String shopRequest(Context context, String path, String params) throws IOException {
		return HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + path + "." + UrlBuilder.pageExtension + "?"
				+ params + UrlBuilder.getCommonParams(context), 0, true, false);
	}

	public static ProductInfo loadProductInfo(Context context, String params) throws Exception {
		return new ProductInfo(shopRequest(context, "/weshop/item/WsItemDetail", params));
	}

	/**
	 * A shop's home; params name the shop and may name a category and a keyword.
	 */
	public static ShopHomeInfo loadShopHome(Context context, String params) throws Exception {
		return new ShopHomeInfo(shopRequest(context, "/weshop/shop/WsShopHome", params));
	}

	public static ActionGroup likeComment(Context context, long commentId) throws Exception {
		return new ActionGroup(shopRequest(context, "/weshop/item/WsCommentLike", "CommentID=" + commentId));
	}

	/**
	 * Posts a comment on a product; non-zero reply ids make it a reply to that comment and author.
	 */
	public static CommentPageResult postComment(Context context, String itemCode, String text, long replyId,
			long replyUserId, int shopId, String imageIds, String score) throws Exception {
		return new CommentPageResult(shopRequest(context, "/weshop/item/WsCommentAdd", "ItemCode=" + itemCode
				+ "&Content=" + URLEncoder.encode(text, "UTF-8") + "&ReplyID=" + replyId + "&ReplyUserID=" + replyUserId
				+ "&ShopID=" + shopId + "&ImageIDs=" + imageIds + "&Score=" + score));
	}

	/**
	 * Adds a shop favourite by the parameters of its add action.
	 */
	public static FavoriteResult addFavorite(Context context, String params) throws Exception {
		return new FavoriteResult(shopRequest(context, "/weshop/shop/WsShopFavAdd", params));
	}

	public static FavoriteResult removeFavorite(Context context, String params) throws Exception {
		return new FavoriteResult(shopRequest(context, "/weshop/shop/WsShopFavDel", params));
	}

	public static HttpResponse removeFavorite(Context context, long itemId, int groupId) throws Exception {
		return new HttpResponse(shopRequest(context, "/weshop/item/WsUserFavDel", "ItemId=" + itemId + "&gid=" + groupId));
	}

	/**
	 * A page of the comment list of query (the action's parameters, "&self=1" for the user's own).
	 */
	public static CommentPage loadComments(Context context, String query, int page, int size) throws Exception {
		return new CommentPage(shopRequest(context, "/weshop/item/WsCommentList", query + "&CurrentPage=" + page
				+ "&PageSize=" + size));
	}

	/**
	 * A page of an item's comments with their approvals (type 222).
	 */
	public static CommentPage loadShopComments(Context context, String query, int page, int size) throws Exception {
		return new CommentPage(shopRequest(context, "/weshop/item/WsItemCommentList", query + "&CurrentPage=" + page
				+ "&PageSize=" + size));
	}

	/**
	 * The user's cart, one group per shop.
	 */
	public static CartResult getShopCartList(Context context) throws Exception {
		return new CartResult(shopRequest(context, "/weshop/order/WsShopCartList", ""));
	}

	/**
	 * Shipping to the receiver and the promotion for count of the item (and SKU).
	 */
	public static PriceQueryResponse queryPrice(Context context, String itemCode, int count, long receiverId, long skuId)
			throws Exception {
		return new PriceQueryResponse(shopRequest(context, "/weshop/order/WsOrderPrice", "ItemCode=" + itemCode
				+ "&BuyCount=" + count + "&ReceiverID=" + receiverId + "&SkuID=" + skuId));
	}

	/**
	 * An order's details; params name it ("TID=n"), or none for the user's latest.
	 */
	public static OrderInfo getOrderInfo(Context context, String params) throws Exception {
		return new OrderInfo(shopRequest(context, "/weshop/order/WsOrderDetail", params));
	}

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

	/**
	 * A message dialog with one button that closes it.
	 */
	public static void showDialog(android.app.Activity activity, String title, String message, int icon) {
		new android.app.AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(cn.zhui.client2973380.R.string.ok, null).show();
	}

	/**
	 * Shows a progress dialog (indeterminate: with no known end).
	 */
	public static android.app.ProgressDialog showProgress(Context context, String title, String message, boolean indeterminate) {
		return android.app.ProgressDialog.show(context, title, message, indeterminate);
	}

	/**
	 * The signed-in user's account page.
	 */
	public static UserInfoResult getUserInfo(Context context) throws Exception {
		return new UserInfoResult(shopRequest(context, "/weshop/user/WsUserInfo", ""));
	}

	/**
	 * A page of a user's home list; url is the list's address with its query (a user's
	 * owner.url, and "&kid=4" for the feed or "&kid=3" for the products).
	 */
	public static OrderListResponse getOrderList(Context context, String url, int page, int size) throws Exception {
		return new OrderListResponse(HttpClient.request(context, UrlBuilder.getBaseUrl(context, url) + "&CurrentPage="
				+ page + "&PageSize=" + size + UrlBuilder.getCommonParams(context), 0, true, false));
	}

	/**
	 * A user's home: the user, the follow state and the first page of the feed.
	 */
	public static OrderListResponse fetchFollowPage(Context context, int userId, int page, int size) throws Exception {
		return getOrderList(context, "/weshop/user/WsUserHome." + UrlBuilder.pageExtension + "?hpUid=" + userId, page,
				size);
	}

	/**
	 * Follows a shop: adds it to the user's favourite shops.
	 */
	public static FavoriteResult addFavorite(Context context, int shopId) throws Exception {
		return addFavorite(context, "ShopID=" + shopId);
	}

	/**
	 * Stops following the shop of the user userId.
	 */
	public static FavoriteResult fetchFollowState(Context context, int userId) throws Exception {
		return new FavoriteResult(shopRequest(context, "/weshop/user/WsFollowDel", "hpUid=" + userId));
	}

	/**
	 * A page of the chat with the user that params name ("&toUID=N"), newest first.
	 */
	public static MessageHistoryList getMessageHistory(Context context, String params, int size, int page)
			throws Exception {
		return new MessageHistoryList(shopRequest(context, "/weshop/user/WsMsgList", params + "&CurrentPage=" + page
				+ "&PageSize=" + size));
	}

	/**
	 * A page of the user's latest conversations.
	 */
	public static MessageListResult getLastMessages(Context context, int size, int page) throws Exception {
		return new MessageListResult(shopRequest(context, "/weshop/user/WsMsgLast", "CurrentPage=" + page
				+ "&PageSize=" + size));
	}

	/**
	 * A page of the friends' feed.
	 */
	public static FriendDynamicList getFriendDynamics(Context context, int page, int size) throws Exception {
		return new FriendDynamicList(shopRequest(context, "/weshop/user/WsFriendDynamic", "CurrentPage=" + page
				+ "&PageSize=" + size));
	}
}
