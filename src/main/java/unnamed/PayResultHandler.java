/*
 * Handles payment-result messages for the payment list screen on the handler's thread. Only what
 * == 1 is acted on: it hides the loading indicator, pulls the status token out of the result
 * string, and chooses between an error dialog, closing the activity with its OK result, or a
 * dialog whose text is looked up from the token. Parsing failures fall back to showing the raw
 * result text, and any other exception is printed and dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2973380.PaylistActivity;
import cn.zhui.client2973380.R;

public final class PayResultHandler extends Handler {
    /**
     * A reference to the parent {@link PaylistActivity}.
     */
    private PaylistActivity activity;

    /**
     * Create a new {@link PayResultHandler} instance.
     *
     * @param act The outer {@link PaylistActivity} object.
     */
    public PayResultHandler(final PaylistActivity act) {
        super();
        this.activity = act;
    }

    @Override
    public final void handleMessage(final Message msg) {
        try {
            // msg.obj must be a String; another type throws ClassCastException, which the outer
            // catch swallows.
            String result = (String) msg.obj;
            switch (msg.what) {
            case 1:// 支付结果回调
                activity.hideLoading();// 隐藏加载框
                try {// 解析返回字符串中的 resultStatus 并显示
                    String e = "resultStatus=";
                    // Example: for text containing resultStatus={4000};memo=... start points at
                    // the opening brace and end at the next closing brace, so tmpstr is "{4000}"
                    // with both braces kept.
                    int start = result.indexOf(e) + e.length();
                    int end = result.indexOf("}", start);
                    String tmpstr = result.substring(start, end + 1);
                    ResponseParser parser = new ResponseParser(result);
                    // The order-status check runs first, so a status of 1 shows the step-two error
                    // whatever the token says.
                    if (parser.getStatus(PaylistActivity.getPayInfo(
                                              this.activity).orderInfo) == 1) {
                        ApiHelper.showDialog(this.activity,
                                      this.activity.getString(
                                                      R.string.ads_def_alert),
                                                    activity.getResources()
                                      .getString(
                                                      R.string.pay_error_step2),
                                      android.R.drawable.ic_dialog_alert);
                    } else if (tmpstr.equals("{9000}")) {// 返回码为成功
                                                    // 关闭
                        this.activity.setResult(
                                      activity.config.resultOk);
                        this.activity.finish();
                    } else {
                        String title = this.activity.getString(
                                      R.string.ads_def_alert);
                        // The token without its braces is appended, so "{4000}" looks up the
                        // string resource alpay_error_4000; an unknown token yields 0,
                        // getString(0) then throws, and the catch below shows the raw result
                        // instead.
                        int d = this.activity.getResources()
                                        .getIdentifier(
                                        "alpay_error_"
                                        + tmpstr.substring(
                                                        1, tmpstr
                                                        .length() - 1),
                                                      "string",
                                        this.activity
                                        .getPackageName());
                        String message = this.activity.getString(d);
                        ApiHelper.showDialog(this.activity, title,
                                      message, R.drawable.pop_icon);
                    }
                } catch (Exception e) {// 解析异常 显示原始结果
                    e.printStackTrace();
                    ApiHelper.showDialog(this.activity, this.activity
                                    .getString(R.string.ads_def_alert),
                                      result, R.drawable.pop_icon);
                }
            }
            // Reached for every message, including those with other what values.
            super.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
