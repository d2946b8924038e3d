package cn.zhui.client2973380;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

/**
 * The app's plug-in for Cordova pages (service "PhoneGapZhuiPlugin"): "launch" opens the action
 * item given as the backend's JSON, as a tap on it in the app would.
 */
public class PhoneGapZhuiPlugin extends CordovaPlugin {
	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		if (!"launch".equals(action))
			return false;
		final ActionItem item = new ActionItem(args.getJSONObject(0));
		cordova.getActivity().runOnUiThread(new Runnable() {
			public void run() {
				ActionLauncher.launch(cordova.getActivity(), item, null);
			}
		});
		callbackContext.success();
		return true;
	}
}
