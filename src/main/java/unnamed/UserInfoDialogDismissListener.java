/*
 * Dialog button listener that only dismisses the dialog; the view passed to its constructor is not
 * stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.view.WeShopUserInfoView;

/**
 * 关闭对话框的监听器
 *
 */
public final class UserInfoDialogDismissListener implements DialogInterface.OnClickListener {
	public UserInfoDialogDismissListener(WeShopUserInfoView userInfoView){}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
