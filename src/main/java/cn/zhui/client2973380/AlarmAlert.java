/*
 * Shows a dialog that cannot be cancelled, built from the serialized ZhuiInfo in the "ZhuiInfo"
 * extra. Its message is the info's newContent, "open" hands the info to AlarmOpenListener and
 * "close" goes to AlarmDismissListener.
 */
package cn.zhui.client2973380;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import unnamed.AlarmDismissListener;
import unnamed.AlarmOpenListener;
import unnamed.ZhuiInfo;

/**
 * Tells of a new item that CheckNewService found; open shows it in main.
 */
public class AlarmAlert extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ZhuiInfo info;
		try {
			info = new ZhuiInfo(getIntent().getStringExtra("ZhuiInfo"));
		} catch (Exception e) {
			// A missing or unparsable extra closes the screen with no dialog, and the return keeps
			// info from being read while unset.
			finish();
			return;
		}
		new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle(R.string.app_name).setMessage(info.newContent)
				.setCancelable(false).setPositiveButton(R.string.open, new AlarmOpenListener(this, info))
				.setNegativeButton(R.string.close, new AlarmDismissListener(this)).show();
	}
}
