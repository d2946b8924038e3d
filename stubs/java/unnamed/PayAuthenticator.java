package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the Alipay-style secure payer, a billing service that is not rebuilt here. It takes
 * the order string and answers on the handler as the payer does,
 * "resultStatus={code};memo={text};result={order string}": 6001, nothing paid (the payer was
 * left), unless a test has called answerPaid(true); then 9000 with the order string as result.
 */
public final class PayAuthenticator {
	private static boolean paid;

	/**
	 * For tests only: whether the payer answers paid.
	 */
	public static void answerPaid(boolean value) {
		paid = value;
	}

	/**
	 * Starts paying orderInfo; the answer comes as message what on handler. True: started.
	 */
	public boolean a(String orderInfo, Handler handler, int what, Activity activity) {
		String answer = paid ? "resultStatus={9000};memo={};result={" + orderInfo + "}"
				: "resultStatus={6001};memo={cancelled};result={}";
		handler.sendMessage(handler.obtainMessage(what, answer));
		return true;
	}
}
