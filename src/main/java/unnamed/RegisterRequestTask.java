/*
 * Performs account registration on a worker thread started by RegisterSubmitListener. It builds a
 * registration URL from the trimmed form values, sends it, and on success stores the returned
 * login string both in UrlBuilder and in the login preferences before finishing the form with
 * RESULT_OK. A refused registration or any exception leaves the form open and shows a long toast
 * on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.RegActivity;

import java.net.URLEncoder;

final class RegisterRequestTask implements Runnable {
    private RegisterSubmitListener listener;
    private String userName;
    private String password;
    private String phone;
    private String email;

    RegisterRequestTask(RegisterSubmitListener listener, String userName, String password, String phone, String email) {
        this.listener = listener;
        this.userName = userName;
        this.password = password;
        this.phone = phone;
        this.email = email;
    }

    @Override
    public final void run() {
        try {
            RegActivity act = this.listener.form.activity;
            String hostUrl = UrlBuilder.getBaseUrl(act, "");
            String url = hostUrl + "/passport/UserReg." + UrlBuilder.pageExtension + "?UserName="
                + URLEncoder.encode(userName) + "&PassWord=" 
                + URLEncoder.encode(password) + UrlBuilder.getCommonParams(act);

            // Phone and e-mail are optional: empty values are left out of the query entirely
            // rather than sent blank.
            if (phone != null && !phone.equals(""))
                url += "&UserPhone=" + URLEncoder.encode(phone);
            if (email != null && !email.equals(""))
                url += "&UserEmail=" + URLEncoder.encode(email);

            ActionResponse result = new ActionResponse(HttpClient.request(act, url, 0, false,
                              true));

            if (result.info.success) {
                UrlBuilder.loginString = result.data;
                SharedPreferences pref = this.listener.form.activity.getSharedPreferences(
                    "login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("loginstr", result.data);
                editor.putString("username", this.userName);
                // Only the user name is kept; the password is stored empty, which UserInfoView
                // then displays as not set.
                editor.putString("password", "");
                editor.commit();
                this.listener.form.activity.setResult(Activity.RESULT_OK);
                this.listener.form.activity.finish();
            } else {
                // The server's message is shown as-is, and the form stays open so the user can
                // correct the input and resubmit.
                showMessage(result.info.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showMessage(this.listener.form.activity.getString(R.string.error_connect));
        }
    }

    /**
     * The form stays open, so the user is told why (on the UI thread).
     */
    private void showMessage(final String message) {
        final RegActivity act = this.listener.form.activity;
        // This method is called from the worker thread, and a Toast must be created on the UI
        // thread, hence runOnUiThread.
        act.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(act, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
