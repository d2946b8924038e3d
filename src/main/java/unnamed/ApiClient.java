/*
 * Static forwards to ApiHelper that add no logic; every method except getImageUrl passes on
 * whatever the ApiHelper call throws.
 */
package unnamed;

import android.content.Context;

/**
 * Backend calls under the names some screens use; each hands on to ApiHelper.
 */
public final class ApiClient {
	public static String getImageUrl(Context context, String url, int width) {
		// Height 0 leaves out the h parameter, so width 200 on "a.jpg" gives the absolute address
		// plus "?w=200", and width 0 adds nothing.
		return ApiHelper.buildImageUrl(context, url, width, 0);
	}

	public static ReceiverInfoResult getReceiverList(Context context) throws Exception {
		return ApiHelper.getReceiverInfo(context);
	}

	public static ActionGroup updateReceiver(Context context, ReceiverInfo info) throws Exception {
		return ApiHelper.updateReceiver(context, info);
	}

	public static CityListResponse getCityList(Context context, int parentId) throws Exception {
		return ApiHelper.getCityList(context, parentId);
	}

	public static UserInfoResult getUserInfo(Context context) throws Exception {
		return ApiHelper.getUserInfo(context);
	}

	public static MessageListResult getLastMessages(Context context, int size, int page) throws Exception {
		return ApiHelper.getLastMessages(context, size, page);
	}

	/**
	 * Page comes before size here, unlike getLastMessages, which takes size first.
	 */
	public static FriendDynamicList fetchDynamicList(Context context, int page, int size) throws Exception {
		return ApiHelper.getFriendDynamics(context, page, size);
	}
}
