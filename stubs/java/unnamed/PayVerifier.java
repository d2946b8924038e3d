package unnamed;

import android.app.Activity;

/**
 * Stand-in for the UnionPay-style pay plug-in, a billing service that is not rebuilt here: the
 * plug-in is not installed, so starting a payment never succeeds (-1, as the plug-in's starter
 * answers when it is missing; 0 would be started).
 */
public final class PayVerifier {
	public static int a(Activity activity, String spId, String sysProvider, String tn, String mode) {
		return -1;
	}
}
