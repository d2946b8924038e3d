package unnamed;

import cn.zhui.client2973380.view.WeShopPersonalCenterView;

/**
 * Posted by PersonalCenterFeedFetchTask after an exception so that the loading dialog is still
 * dismissed.
 */
final class DismissProgressTask implements Runnable {

    private PersonalCenterFeedFetchTask fetchTask;

    DismissProgressTask(PersonalCenterFeedFetchTask task) {
        fetchTask = task;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getLoadingDialog(fetchTask.view).dismiss();
    }

}
