/*
 * Sends the logout request on a worker thread and hands the outcome to the options activity's
 * handler, posting LogoutSuccessCallback when the parsed response reports success and
 * LogoutFailureCallback otherwise.
 */
package unnamed;

import cn.zhui.client2973380.OptionListActivity;

final class LogoutRequestTask implements Runnable {
    final LogoutDialogListener holder;

    LogoutRequestTask(LogoutDialogListener logoutDialogListener) {
        this.holder = logoutDialogListener;
    }

    @Override
    public final void run() {
        try {
            OptionListActivity act = holder.holder.holder.activity;
            String hostUrl = UrlBuilder.getBaseUrl(act, "");
            String url = hostUrl + "/weshop/login/WsUserLogout." + UrlBuilder.pageExtension + "?" 
                + UrlBuilder.getCommonParams(act);

            ActionGroup response = new ActionGroup(HttpClient.request(act, url, 0, true, 
                              false));
            if (response.success) {
                holder.holder.holder.activity.handler.post(new LogoutSuccessCallback(this));
            } else {
                holder.holder.holder.activity.handler.post(new LogoutFailureCallback(this));
            }
        } catch (Exception e) {
            // Any exception, from the request or from parsing, is reported the same way as a
            // refused logout, so the loading dialog still gets dismissed.
            e.printStackTrace();
            holder.holder.holder.activity.handler.post(new LogoutFailureCallback(this));
        }
    }
}
