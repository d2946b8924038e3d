/*
 * Registers a guest account in the background, then stores the login on the main thread.
 * doInBackground builds the UserRegAuto URL from the base URL, the dev_name string and the common
 * parameters, then parses the reply into regResult, succeeded and title for onPostExecute to read.
 * On success it saves the credentials to the "login" preferences, marks main as logged in and
 * counts down main's latch. On failure with a parsed result, it posts RegFailedRunnable to main's
 * handler.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.main;

/**
 * 自动注册账号的后台任务
 */
public final class AutoRegTask extends AsyncTask<Object, Object, Object> {
    
    private String title; 
    
    Context context;
    
    RegResult regResult;
    
    private boolean succeeded =  false;

    public AutoRegTask(Context context) {
        this.context = context;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        try {
            String url = UrlBuilder.getBaseUrl(context, "") + "/passport/UserRegAuto." + UrlBuilder.pageExtension + "?DevName="
                    + this.context.getString(R.string.dev_name) + UrlBuilder.getCommonParams(context);
            regResult = new RegResult(HttpClient.request(context, url, 0, false, true));
            succeeded = regResult.status.success;
            title = regResult.status.message;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception leaves succeeded false, so onPostExecute takes the failure path.
        return succeeded;
    }
    
    @Override
    protected final void onPostExecute(Object result) {
        if (succeeded) {
            UrlBuilder.loginString = regResult.loginString;
            String password = regResult.password;
            // The dialog showing the new username and password appears only when the auto_register
            // string is empty.
            if (context.getString(R.string.auto_register).equals("")) {
                new AlertDialog.Builder(context).setIcon(R.drawable.icon_dialog).setTitle(title)
                        .setMessage(context.getString(R.string.guest_account) + "：\n\n" + context.getString(R.string.username_label) + "："
                                + regResult.username + context.getString(R.string.password_label) + "：" + password + "\n\n"
                                + context.getString(R.string.auto_reg_note)).show();
            }
            SharedPreferences.Editor editor = context.getSharedPreferences("login", 0).edit();
            editor.putString("loginstr", regResult.loginString);
            editor.putString("username", regResult.username);
            editor.putString("password", password);
            editor.commit();
            main.loggedIn = true;
            ApiHelper.log("reg success");
            main.onLoggedIn(context);
            // This countdown releases StartupRunnable, which waits on the same latch before it
            // loads content.
            main.getLatch().countDown();
            ApiHelper.log("LumenDebug", "latch.countDown()");
        } else {
            // A null regResult means the request or the parse threw, and then nothing is posted.
            if (regResult != null) {
                main.getHandler().post(new RegFailedRunnable(this));
            }
        }
        super.onPostExecute(result);
    }
}
