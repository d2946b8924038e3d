/*
 * Dismisses the view's loading dialog, reaching the view through the fetch task that created this
 * runnable.
 */
package unnamed;

import cn.zhui.client2973380.view.WeShopPersonalCenterView;

final class PersonalCenterDismissDialogTask implements Runnable {
    private PersonalCenterProductsFetchTask holder;

    PersonalCenterDismissDialogTask(PersonalCenterProductsFetchTask parent) {
        this.holder = parent;
    }

    public final void run() {
        WeShopPersonalCenterView.getLoadingDialog(this.holder.view).dismiss();
    }
}
