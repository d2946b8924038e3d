/*
 * Saves the form's receiver address on the background thread started by ReceiverAddSaveClick. In
 * add mode it builds a WsReceiverAdd request URL from the ReceiverInfo fields and sends it. In
 * modify mode it calls ApiClient.updateReceiver instead. On success it returns the info to the
 * caller and finishes the activity; on failure it posts an error notifier to the UI handler. The
 * progress dialog is dismissed on every path.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopReceiverAddressAddView;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * receiver address save thread
 */
final class ReceiverAddSaveTask implements Runnable {
	final ReceiverAddSaveClick saveClick;

	ReceiverAddSaveTask(ReceiverAddSaveClick saveClick) {
		this.saveClick = saveClick;
	}

	public final void run() {
		try {
			if (!WeShopReceiverAddressAddView.isModify(saveClick.view)) {
				// add new address
				BaseActivity activity = WeShopReceiverAddressAddView.getActivity(saveClick.view);
				ReceiverInfo info = WeShopReceiverAddressAddView.getReceiverInfo(saveClick.view);
				// Only postCode, address, receiverName and mobile pass through URLEncoder; the
				// ids, area code, phone fields and default flag are appended as they are.
				// UrlBuilder's common parameters come last, after IsDefault.
				String url = UrlBuilder.getBaseUrl(activity, "")
						+ "/weshop/user/WsReceiverAdd."
						+ UrlBuilder.pageExtension
						+ "?Province="
						+ info.provinceId
						+ "&City="
						+ info.cityId
						+ "&District="
						+ info.districtId
						+ "&postCode="
						+ URLEncoder.encode(info.postCode)
						+ "&address="
						+ URLEncoder.encode(info.address)
						+ "&receiverName="
						+ URLEncoder.encode(info.receiverName)
						+ "&mobileNumber="
						+ URLEncoder.encode(info.mobile)
						+ "&areaCode="
						+ info.areaCode
						+ "&phoneNumber="
						+ info.phoneNumber
						+ "&phoneExt="
						+ info.phoneExt
						+ "&IsDefault="
						+ info.isDefault
						+ UrlBuilder.getCommonParams(activity);
				ReceiverAddResponse result = new ReceiverAddResponse(
						HttpHelper.request(activity, url, 0, true, false));
				if (result.status.success) {
					Intent intent = new Intent();
					// set receiver id
					WeShopReceiverAddressAddView.getReceiverInfo(saveClick.view).id = result.receiverId;
					intent.putExtra("ReceiverInfo",
							WeShopReceiverAddressAddView.getReceiverInfo(saveClick.view));
					WeShopReceiverAddressAddView.getActivity(saveClick.view)
							.setResult(10003, intent);
					WeShopReceiverAddressAddView.getActivity(saveClick.view).finish();
				} else {
					// error occurred
					WeShopReceiverAddressAddView.getUiHandler(saveClick.view).post(
							new ReceiverAddSaveErrorNotifier(this, result));
				}
			} else {
				// modify address
				ActionGroup result = ApiClient.updateReceiver(
						WeShopReceiverAddressAddView.getActivity(saveClick.view),
						WeShopReceiverAddressAddView.getReceiverInfo(saveClick.view));
				if (result.success) {
					// success
					Intent intent = new Intent();
					intent.putExtra("ReceiverInfo",
							WeShopReceiverAddressAddView.getReceiverInfo(saveClick.view));
					WeShopReceiverAddressAddView.getActivity(saveClick.view).setResult(
							10001, intent);
					WeShopReceiverAddressAddView.getActivity(saveClick.view).finish();
				} else {
					// error
					WeShopReceiverAddressAddView.getUiHandler(saveClick.view).post(
							new ReceiverModifyErrorNotifier(this, result));
				}
			}
			saveClick.view.progressDialog.dismiss();
		} catch (Exception e) {
			saveClick.view.progressDialog.dismiss();
			e.printStackTrace();
			// no answer: told as a refusal is
			ActionGroup error = new ActionGroup((JSONObject) null);
			error.message = WeShopReceiverAddressAddView.getActivity(saveClick.view).getString(R.string.error_connect);
			WeShopReceiverAddressAddView.getUiHandler(saveClick.view).post(new ReceiverModifyErrorNotifier(this, error));
		}
	}
}
