/*
 * Worker-thread step that SubmitClickListener takes when the order already has a receiver. It
 * fetches receiver info, then starts BaseActivity for result with that info and an ActionItem of
 * type 210, and dismisses the loading dialog. An exception is logged and only closes the dialog,
 * so no screen opens.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.view.WeShopOrderSubmitView;

final class ReceiverInfoTask implements Runnable {

    private SubmitClickListener clickListener;

    ReceiverInfoTask(SubmitClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        try {
            ReceiverInfoResult result = ApiHelper.getReceiverInfo(
                    WeShopOrderSubmitView.getActivity(clickListener.view));
            Intent localIntent1 = new Intent(WeShopOrderSubmitView.getActivity(clickListener.view),
                    BaseActivity.class);
            ActionItem actioItem = new ActionItem();
            actioItem.type = 210;
            localIntent1.putExtra("ReceiverInfo", result);
            localIntent1.putExtra("ActionItem", actioItem);
            // Request code 60234 lets ReceiverSelectResultListener read a ReceiverInfo extra from
            // the result when the result code is 10002 or 10003.
            WeShopOrderSubmitView.getActivity(clickListener.view).startActivityForResult(localIntent1,
                    60234);
            // The dialog is dismissed after success and again in the catch, so an exception does not
            // leave it showing.
            WeShopOrderSubmitView.getLoadingDialog(clickListener.view).dismiss();
        } catch (Exception localException) {
            localException.printStackTrace();
            WeShopOrderSubmitView.getLoadingDialog(clickListener.view).dismiss();
        }
    }

}
