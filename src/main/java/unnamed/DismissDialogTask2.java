package unnamed;

import cn.zhui.client2973380.view.WeShopPersonalCenterView;

/**
 * Only dismisses the center view's loading dialog and changes no other state.
 */
final class DismissDialogTask2 implements Runnable {
    private PendingOrderListFetchTask holder;

    DismissDialogTask2(PendingOrderListFetchTask parent) {
        this.holder = parent;
    }

    public final void run() {
        WeShopPersonalCenterView.getLoadingDialog(this.holder.view).dismiss();
    }
}
