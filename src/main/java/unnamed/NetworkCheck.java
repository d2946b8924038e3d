package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import cn.zhui.client2973380.R;

/**
 * Whether the device is online before a payment; when it is not, says so.
 */
public final class NetworkCheck {
	private Activity activity;

	public NetworkCheck(Activity activity) {
		this.activity = activity;
	}

	public boolean isConnected() {
		NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		if (info != null && info.isConnected())
			return true;
		Toast.makeText(activity, R.string.pay_no_network, Toast.LENGTH_LONG).show();
		return false;
	}
}
