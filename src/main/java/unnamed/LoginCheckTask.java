/*
 * Checks the stored login off the main thread. doInBackground requests the WsUserLoginCheck page,
 * built from the base URL, page extension and common params, and wraps the response in a
 * LoginResult. onPostExecute copies the user id, name and token into MyApplication's static fields
 * when the status succeeds. A null result shows the network-timeout error.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import cn.zhui.client2973380.MyApplication;
import cn.zhui.client2973380.R;

public final class LoginCheckTask extends AsyncTask {
    public LoginCheckTask(Context context) {
        this.context = context;
    }

    private LoginResult loginResult;
    private Context context;

    @Override
    protected final Object doInBackground(Object[] params) {
        return checkLogin();
    }

    @Override
    protected final void onPostExecute(Object value) {
        LoginResult loginResult = (LoginResult)value;

        if (loginResult != null) {
            if (loginResult.status.success) {
                MyApplication.userId = this.loginResult.userId;
                MyApplication.userName = this.loginResult.userName;
                MyApplication.token = this.loginResult.token;
            }
        }
        else
            ActionLauncher.showError((Activity) context, context.getString(R.string.RemoteTask_NetworkTimeout), null);

        super.onPostExecute(value);
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
    }

    private LoginResult checkLogin()
    {
        try {
            String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/login/WsUserLoginCheck." + UrlBuilder.pageExtension + "?" + UrlBuilder.getCommonParams(context);
            loginResult = new LoginResult(HttpClient.request(context, url, 0, true, false));
        }
        catch (Exception e) {
            e.printStackTrace();
            // On failure the field keeps its earlier value, null for a fresh task, which
            // onPostExecute treats as a timeout.
            return loginResult;
        }

        return loginResult;
    }
}
