/*
 * Handles the result of screens started with request code 60234. For result 10002 or 10003 with a
 * ReceiverInfo extra, it shows the receiver's name, mobile and address, and records the receiver
 * id. When the region differs from the stored one, it saves the new region and starts
 * ReceiverPriceFetchTask on a new thread. Other codes, or a missing extra, leave the view
 * unchanged.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2973380.view.WeShopOrderSubmitView;

public final class ReceiverSelectResultListener implements ActivityResultCallback {

    final WeShopOrderSubmitView view;

    public ReceiverSelectResultListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234
                && (resultCode == 10002 || resultCode == 10003)) {
            ReceiverInfo localReceiverInfo = (ReceiverInfo) data
                    .getSerializableExtra("ReceiverInfo");
            if (localReceiverInfo != null) {
                // The receiver fields appear and the no-receiver text is
                // removed from layout.
                WeShopOrderSubmitView.getReceiverBox(view).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getNameText(view).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getMobileText(view).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getAddressText(view).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getNoReceiverText(view).setVisibility(View.GONE);
                WeShopOrderSubmitView.getNameText(view).setText(
                        localReceiverInfo.receiverName);
                WeShopOrderSubmitView.getMobileText(view).setText(
                        localReceiverInfo.mobile);
                WeShopOrderSubmitView.getAddressText(view).setText(
                        localReceiverInfo.address);
                // The receiver id is stored for every accepted result, even one in the same
                // region, so later price queries and the submit use it.
                WeShopOrderSubmitView.setReceiverId(view, localReceiverInfo.id);
                // Prices are refetched only when the receiver's regionId differs from the priced one. A
                // receiver in the same region starts no query.
                if (WeShopOrderSubmitView.getRegionId(view) != localReceiverInfo.regionId) {
                    // The region is saved before the thread starts, so a later result for the same
                    // region does not start another query.
                    WeShopOrderSubmitView.setRegionId(view, localReceiverInfo.regionId);
                    Thread receiverPriceFetchTask = new Thread(new ReceiverPriceFetchTask(
                            this));
                    receiverPriceFetchTask.start();
                }
            }
        }
    }

}
