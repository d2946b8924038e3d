/*
 * Handles the submit button by showing the loading dialog, then branching on whether the order
 * info has a receiver. Without one, it opens BaseActivity for result with an ActionItem of type
 * 211, IsModify false and IsFirst true, then closes the dialog at once. With one, it hands off to
 * ReceiverInfoTask on a new thread, which closes the dialog itself.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.view.WeShopOrderSubmitView;

public final class SubmitClickListener implements OnClickListener {

    final WeShopOrderSubmitView view;

    public SubmitClickListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        WeShopOrderSubmitView.getLoadingDialog(view).show();
        if (!WeShopOrderSubmitView.getOrderInfo(view).hasReceiver) {
            Intent selectReceiverIntent = new Intent(
                    WeShopOrderSubmitView.getActivity(view), BaseActivity.class);
            selectReceiverIntent.putExtra("IsModify", false);
            selectReceiverIntent.putExtra("IsFirst", true);

            ActionItem actionItem = new ActionItem();
            actionItem.type = 211;
            selectReceiverIntent.putExtra("ActionItem", actionItem);
            WeShopOrderSubmitView.getActivity(view).startActivityForResult(selectReceiverIntent,
                    60234);

            WeShopOrderSubmitView.getLoadingDialog(view).dismiss();
        } else {
            Thread receiverInfoTask = new Thread(new ReceiverInfoTask(this));
            receiverInfoTask.start();

        }
    }

}
