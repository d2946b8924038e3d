/*
 * Dialog button handler that only dismisses the dialog; the list view passed to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.view.WeShopMessageHistroyListView;

/**
 * 点击关闭对话框
 * 
 * 
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
	public DismissDialogListener(WeShopMessageHistroyListView listView) {
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
