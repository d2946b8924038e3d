/*
 * Dialog button listener that does nothing: the constructor ignores its form argument, and onClick
 * leaves the dialog's usual dismissal to the platform.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.view.WeShopReceiverAddressAddView;

/**
 * empty dialog button click event handler
 */
public final class EmptyDialogClickListener implements
		DialogInterface.OnClickListener {
	
	public EmptyDialogClickListener(WeShopReceiverAddressAddView view) {
		
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
