package unnamed;

import android.content.Intent;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.WeShopPayActivity;
import cn.zhui.client2973380.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

/**
 * Sends the order submit request. On success it opens WeShopPayActivity when needPay is set, and a
 * BaseActivity with "buyok" otherwise. On failure the server message goes through
 * OrderSubmitUiUpdate.
 */
final class OrderSubmitTask implements Runnable {

    OrderSubmitTask(OrderSubmitClickListener paramOrderSubmitClickListener) {
        holder = paramOrderSubmitClickListener;
    }

    @Override
    public final void run() {
        SubmitResponse localSubmitResponse;
        try {
            if (!WeShopOrderSubmitView.d(holder.view).getText().equals(""))
                WeShopOrderSubmitView.a(holder.view, WeShopOrderSubmitView.d(holder.view).getText()
                        .toString());
            BaseActivity context = WeShopOrderSubmitView.a(holder.view);
            int buyCount = WeShopOrderSubmitView.e(holder.view).buyCount;
            long itemId = WeShopOrderSubmitView.e(holder.view).itemId;
            long skuId = WeShopOrderSubmitView.e(holder.view).skuId;
            String buyComment = WeShopOrderSubmitView.f(holder.view);
            long receiverId = WeShopOrderSubmitView.g(holder.view);
            String orderIdentity = WeShopOrderSubmitView.b(holder.view).orderIdentity;
            String deliver = WeShopOrderSubmitView.h(holder.view);

            // Only BuyComment is URL-encoded; the other values are appended as they are.
            // UrlConfig's common parameters always come last.
            String url = UrlConfig.getRealUrl(context, "") + "/weshop/order/WsOrderSubmit."
                    + UrlConfig.suffix + "?BuyCount=" + buyCount + "&ItemId="
                    + itemId + "&SkuId=" + skuId + "&BuyComment="
                    + URLEncoder.encode(buyComment) + "&ReceiverId="
                    + receiverId + "&OrderIdentity=" + orderIdentity
                    + "&deliver=" + deliver
                    + UrlConfig.getCommonParam(context);
            // Any exception from the request or from building SubmitResponse goes to the catch,
            // which also dismisses c(view).
            localSubmitResponse = new SubmitResponse(
                    HttpHelper.request(context, url, 0, true, false));
            // Dismissed before branching, so every response outcome closes it; the catch covers
            // the exception path.
            WeShopOrderSubmitView.c(holder.view).dismiss();
            if (localSubmitResponse.status.success) {
                if (localSubmitResponse.needPay) {
                    Intent paymentIntent = new Intent(
                            WeShopOrderSubmitView.a(holder.view),
                            WeShopPayActivity.class);
                    paymentIntent
                            .putExtra("toUID",
                                    ((ShipItem) WeShopOrderSubmitView.b(holder.view).shipItems
                                            .get(0)).payUid);
                    paymentIntent.putExtra("TID", localSubmitResponse.tid);
                    paymentIntent.putExtra("PayTypeList",
                            localSubmitResponse.payTypeList);
                    // 60234 is the same request code that ReceiverSelectResultListener checks in
                    // onActivityResult.
                    WeShopOrderSubmitView.a(holder.view).startActivityForResult(paymentIntent,
                            60234);
                } else {
                    Intent activityIntent = new Intent(
                            WeShopOrderSubmitView.a(holder.view),
                            BaseActivity.class);
                    ActionItem actionItem = new ActionItem();
                    actionItem.type = 200003;
                    activityIntent.putExtra("buyok", true);
                    activityIntent
                            .putExtra("toUID",
                                    ((ShipItem) WeShopOrderSubmitView.b(holder.view).shipItems
                                            .get(0)).uid);
                    activityIntent.putExtra("ActionItem", actionItem);
                    WeShopOrderSubmitView.a(holder.view).startActivityForResult(activityIntent,
                            60234);
                }
            } else {
                // The failure message is handed over as a posted OrderSubmitUiUpdate instead of
                // being shown from this method.
                WeShopOrderSubmitView.i(holder.view).post(new OrderSubmitUiUpdate(this,
                        localSubmitResponse));
            }

        } catch (Exception e) {
            // An exception dismisses, logs and says the server could not be reached.
            WeShopOrderSubmitView.c(holder.view).dismiss();
            e.printStackTrace();
            WeShopOrderSubmitView.i(holder.view).post(new Runnable() {
                public void run() {
                    WeShopOrderSubmitView.a(holder.view, WeShopOrderSubmitView.a(holder.view),
                            WeShopOrderSubmitView.a(holder.view).getString(R.string.error_connect));
                }
            });
        }

    }

    final OrderSubmitClickListener holder;
}
