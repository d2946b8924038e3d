/*
 * Completes a confirmed logout: it clears the in-memory login string and the stored login, user
 * name and password, returns result 1 to the caller, resets the TSID value and its sent flag in
 * the default preferences file, then finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    private LogoutClickListener clicker;

    LogoutConfirmListener(LogoutClickListener clickListener) {
        this.clicker = clickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Clear out the stored login
        UrlBuilder.loginString = "";
        SharedPreferences pref = clicker.view.activity.
            getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("loginstr", "");
        editor.putString("username", "");
        editor.putString("password", "");
        // commit writes synchronously, so the cleared values are on disk before the activity
        // finishes.
        editor.commit();

        // Set before finish so the calling activity receives code 1.
        clicker.view.activity.setResult(1);

        final SharedPreferences prefs =
                        clicker.view.activity.getBaseContext()
                        .getSharedPreferences("cn.zhui.client2973380_preferences",
                                              Context.MODE_PRIVATE);

        final PrefsUtil writer = new PrefsUtil(prefs);

        // Reset the TSID and its sent flag
        writer.putString("TSID",
                        "");
        writer.putBoolean("haveSend",
                                      false);

        clicker.view.activity.finish();
    }
}
