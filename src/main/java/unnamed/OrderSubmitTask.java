/*
 * Submits the order on a worker thread. It reads count, item and SKU ids, comment, receiver, order
 * identity and delivery choice from the view through holder, builds the WsOrderSubmit URL and
 * sends it with HttpHelper.request. After the loading dialog is dismissed, success opens
 * WeShopPayActivity when payment is needed, or a BaseActivity with an ActionItem otherwise, both
 * for result. A failed status posts OrderSubmitUiUpdate, and an exception posts a connection error
 * through the UI handler.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.WeShopPayActivity;
import cn.zhui.client2973380.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

final class OrderSubmitTask implements Runnable {

    OrderSubmitTask(OrderSubmitClickListener paramOrderSubmitClickListener) {
        holder = paramOrderSubmitClickListener;
    }

    @Override
    public final void run() {
        SubmitResponse localSubmitResponse;
        try {
            // getBuyComment(view) below reads whatever comment was last stored, so it takes the
            // edit's text only when this check passes.
            if (!WeShopOrderSubmitView.getCommentEdit(holder.view).getText().equals(""))
                WeShopOrderSubmitView.setBuyComment(holder.view, WeShopOrderSubmitView.getCommentEdit(holder.view).getText()
                        .toString());
            BaseActivity context = WeShopOrderSubmitView.getActivity(holder.view);
            int buyCount = WeShopOrderSubmitView.getItem(holder.view).buyCount;
            long itemId = WeShopOrderSubmitView.getItem(holder.view).itemId;
            long skuId = WeShopOrderSubmitView.getItem(holder.view).skuId;
            String buyComment = WeShopOrderSubmitView.getBuyComment(holder.view);
            long receiverId = WeShopOrderSubmitView.getReceiverId(holder.view);
            String orderIdentity = WeShopOrderSubmitView.getOrderInfo(holder.view).orderIdentity;
            String deliver = WeShopOrderSubmitView.getDeliver(holder.view);

            // Example: buyCount 2, itemId 5 and skuId 7 give a query starting
            // "?BuyCount=2&ItemId=5&SkuId=7&BuyComment=", followed by the other fields and the
            // common params. Only BuyComment is URL-encoded; the other values are appended as they
            // are.
            String url = UrlConfig.getRealUrl(context, "") + "/weshop/order/WsOrderSubmit."
                    + UrlConfig.suffix + "?BuyCount=" + buyCount + "&ItemId="
                    + itemId + "&SkuId=" + skuId + "&BuyComment="
                    + URLEncoder.encode(buyComment) + "&ReceiverId="
                    + receiverId + "&OrderIdentity=" + orderIdentity
                    + "&deliver=" + deliver
                    + UrlConfig.getCommonParam(context);
            // Any exception from the request or from building SubmitResponse goes to the catch,
            // which also dismisses getLoadingDialog(view).
            localSubmitResponse = new SubmitResponse(
                    HttpHelper.request(context, url, 0, true, false));
            // The loading dialog is closed before the outcome is checked, so every branch below
            // starts with it dismissed.
            WeShopOrderSubmitView.getLoadingDialog(holder.view).dismiss();
            if (localSubmitResponse.status.success) {
                if (localSubmitResponse.needPay) {
                    Intent paymentIntent = new Intent(
                            WeShopOrderSubmitView.getActivity(holder.view),
                            WeShopPayActivity.class);
                    // The payee uid comes from the first ship item, so shipItems needs at least
                    // one entry; an exception from get(0) goes to the catch below and shows as a
                    // connection error.
                    paymentIntent
                            .putExtra("toUID",
                                    ((ShipItem) WeShopOrderSubmitView.getOrderInfo(holder.view).shipItems
                                            .get(0)).payUid);
                    paymentIntent.putExtra("TID", localSubmitResponse.tid);
                    paymentIntent.putExtra("PayTypeList",
                            localSubmitResponse.payTypeList);
                    // Both branches use request code 60234, the code ReceiverSelectResultListener
                    // checks before it reads a ReceiverInfo extra.
                    WeShopOrderSubmitView.getActivity(holder.view).startActivityForResult(paymentIntent,
                            60234);
                } else {
                    Intent activityIntent = new Intent(
                            WeShopOrderSubmitView.getActivity(holder.view),
                            BaseActivity.class);
                    ActionItem actionItem = new ActionItem();
                    // The BaseActivity gets a new ActionItem of type 200003, buyok set to true,
                    // and the first ship item's uid as toUID where the payment branch sends
                    // payUid.
                    actionItem.type = 200003;
                    activityIntent.putExtra("buyok", true);
                    activityIntent
                            .putExtra("toUID",
                                    ((ShipItem) WeShopOrderSubmitView.getOrderInfo(holder.view).shipItems
                                            .get(0)).uid);
                    activityIntent.putExtra("ActionItem", actionItem);
                    WeShopOrderSubmitView.getActivity(holder.view).startActivityForResult(activityIntent,
                            60234);
                }
            } else {
                // A failed status is shown by OrderSubmitUiUpdate, which is posted to the UI
                // handler rather than run on this thread.
                WeShopOrderSubmitView.getUiHandler(holder.view).post(new OrderSubmitUiUpdate(this,
                        localSubmitResponse));
            }

        } catch (Exception e) {
            // An exception dismisses, logs and says the server could not be reached.
            WeShopOrderSubmitView.getLoadingDialog(holder.view).dismiss();
            e.printStackTrace();
            // The connection error takes the same handler route as a failed status.
            WeShopOrderSubmitView.getUiHandler(holder.view).post(new Runnable() {
                public void run() {
                    WeShopOrderSubmitView.showError(holder.view, WeShopOrderSubmitView.getActivity(holder.view),
                            WeShopOrderSubmitView.getActivity(holder.view).getString(R.string.error_connect));
                }
            });
        }

    }

    final OrderSubmitClickListener holder;
}
