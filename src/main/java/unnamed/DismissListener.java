/*
 * Dialog button handler that only closes its dialog; the activity passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.WeShopPayActivity;

public final class DismissListener implements DialogInterface.OnClickListener {
	public DismissListener(WeShopPayActivity activity) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
