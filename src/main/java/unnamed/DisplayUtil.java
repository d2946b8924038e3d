package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.security.MessageDigest;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.LoginActivity;
import cn.zhui.client2973380.main;

public final class DisplayUtil {
	public static int dpToPx(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * The id of the layout resource named name (0 if there is none).
	 */
	public static int layoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public static boolean hasSdCard(Context context) {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * The id of the drawable named name, 0 if there is none.
	 */
	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/**
	 * MD5 of the text in hex, for cache file names.
	 */
	public static String hashKey(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest)
				sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		} catch (Exception e) {
			return String.valueOf(text.hashCode());
		}
	}

	/**
	 * True while a network connection is up.
	 */
	public static boolean isAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * True for a logged-in user; otherwise the login screen opens.
	 */
	public static boolean checkLogin(BaseActivity activity) {
		if (main.loggedIn)
			return true;
		activity.startActivity(new Intent(activity, LoginActivity.class));
		return false;
	}
}
