package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2973380.ShareActivity;

/**
 * This handler does absolutely nothing.
 *
 */
public final class ShareCancelListener implements DialogInterface.OnClickListener {
    /**
     * Constructor.
     *
     * @param act
     * The parent activity for this class instance.
     */
    public ShareCancelListener(final ShareActivity act) {
    }

    @Override
    public final void onClick(
                    final DialogInterface arg0, final int arg1) {
    }
}
