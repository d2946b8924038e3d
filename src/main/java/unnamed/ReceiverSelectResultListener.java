package unnamed;

import android.content.Intent;

import cn.zhui.client2973380.view.WeShopOrderSubmitView;

public final class ReceiverSelectResultListener implements ActivityResultCallback {

    final WeShopOrderSubmitView view;

    public ReceiverSelectResultListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on request code 60234 with result code 10002 or 10003. Other results and a
        // missing ReceiverInfo extra change nothing.
        if (requestCode == 60234
                && (resultCode == 10002 || resultCode == 10003)) {
            ReceiverInfo localReceiverInfo = (ReceiverInfo) data
                    .getSerializableExtra("ReceiverInfo");
            if (localReceiverInfo != null) {
                // 0 is View.VISIBLE and 8 is View.GONE: the receiver fields appear and the no-receiver text is
                // removed from layout.
                WeShopOrderSubmitView.getReceiverBox(view).setVisibility(0);
                WeShopOrderSubmitView.getNameText(view).setVisibility(0);
                WeShopOrderSubmitView.getMobileText(view).setVisibility(0);
                WeShopOrderSubmitView.getAddressText(view).setVisibility(0);
                WeShopOrderSubmitView.getNoReceiverText(view).setVisibility(8);
                WeShopOrderSubmitView.getNameText(view).setText(
                        localReceiverInfo.receiverName);
                WeShopOrderSubmitView.getMobileText(view).setText(
                        localReceiverInfo.mobile);
                WeShopOrderSubmitView.getAddressText(view).setText(
                        localReceiverInfo.address);
                WeShopOrderSubmitView.setReceiverId(view, localReceiverInfo.id);
                // Prices are refetched only when the receiver's regionId differs from the priced one. A
                // receiver in the same region starts no query.
                if (WeShopOrderSubmitView.getRegionId(view) != localReceiverInfo.regionId) {
                    WeShopOrderSubmitView.setRegionId(view, localReceiverInfo.regionId);
                    Thread receiverPriceFetchTask = new Thread(new ReceiverPriceFetchTask(
                            this));
                    receiverPriceFetchTask.start();
                }
            }
        }
    }

}
