/*
 * A dialog button listener that dismisses the dialog whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.view.WeShopDetailPageView;

public final class DialogDismissListener implements android.content.DialogInterface.OnClickListener
{
	public DialogDismissListener(final WeShopDetailPageView view)
    {
		super();
    }
	
	@Override
	public final void onClick(final DialogInterface dialog,final int witch)
	{
		dialog.dismiss();
	}
}
