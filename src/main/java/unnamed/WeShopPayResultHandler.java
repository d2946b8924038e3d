/*
 * Handles the payment result posted to the pay activity. For message 1 it hides the loading
 * indicator, cuts the braced code after "resultStatus=" out of the result string, and shows either
 * a data error, the success flow or a failure dialog for that code. Any exception in that step
 * shows the raw result string instead.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.WeShopPayActivity;

public final class WeShopPayResultHandler extends Handler {
	private WeShopPayActivity activity;

	public WeShopPayResultHandler(WeShopPayActivity t) {
		super();
		activity = t;
	}

	@SuppressWarnings("deprecation")
	public final void handleMessage(Message msg) {
		try {
			String strRet = (String) msg.obj;
			switch (msg.what) {
			case 1:
				activity.hideLoading();
				try {
					String strRetCode = "resultStatus=";
					// For a string holding resultStatus={9000}, the cut runs from the brace after
					// the marker to the first closing brace, giving "{9000}".
					int index = strRet.indexOf(strRetCode);
					index += strRetCode.length();
					strRetCode = strRet.substring(index,
							strRet.indexOf("}", index) + 1);
					ResponseParser parser = new ResponseParser(strRet);
					// A parser status of 1, checked with the pay response's key, is reported as a
					// data error before the code is looked at.
					int returnCode = parser.getStatus(WeShopPayActivity.getPayResponse(activity).key);
					if (returnCode == 1) {
						ApiHelper
								.showDialog(activity,
										activity.getString(R.string.app_name),
										activity.getResources()
												.getString(
														R.string.sys_dataanalyze_error),
										android.R.drawable.ic_dialog_alert);
					} else if (strRetCode.equals("{9000}")) {
						// The result stays 60235 only when the activity's own result code already
						// was 60235, otherwise it is 1; the type 200003 screen then opens with
						// buyok and toUID.
						if (WeShopPayActivity.getResultCode(activity) != 60235)
							activity.setResult(1);
						else
							activity.setResult(60235);
						activity.finish();
						Intent myIntent = new Intent(
								activity.getBaseContext(), BaseActivity.class);
						ActionItem nextAction = new ActionItem();
						nextAction.type = 200003;
						myIntent.putExtra("buyok", true);
						myIntent.putExtra("toUID",
								WeShopPayActivity.getToUid(activity));
						myIntent.putExtra("ActionItem", nextAction);
						activity.startActivityForResult(myIntent, 60234);
					} else {
						// Other codes lose their braces and name the string "alpay_error_" plus
						// the code; when no such string exists, getString throws and the
						// raw-string dialog is shown.
						String code = strRetCode.substring(1,
								strRetCode.length() - 1);
						ApiHelper.showDialog(activity,
								activity.getString(R.string.app_name),
								activity.getString(activity.getResources()
										.getIdentifier("alpay_error_" + code,
												"string",
												activity.getPackageName())),
								R.drawable.sirq_common_failure);

					}
				} catch (Exception e) {
					e.printStackTrace();
					ApiHelper.showDialog(activity, activity.getString(R.string.app_name),
							strRet, R.drawable.sirq_common_failure);
				}
			default:
				break;
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
