/*
 * Responds to the background-notification checkbox on the local settings screen. Turning it on
 * starts CheckNewService when the push_mode string is http, or TuisongService when it is socket.
 * Turning it off stops the same service. In both cases the checkbox summary is updated and the
 * state is stored under bgnotification.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2973380.CheckNewService;
import cn.zhui.client2973380.LocalSettingsActivity;
import cn.zhui.client2973380.R;
import cn.zhui.push.TuisongService;

public final class BackgroundNotificationListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private CheckBoxPreference preference;

  public BackgroundNotificationListener(LocalSettingsActivity settingsActivity, CheckBoxPreference checkBoxPreference)
  {
    activity = settingsActivity;
    preference = checkBoxPreference;
  }

  public final boolean onPreferenceChange(Preference changedPreference, Object newValue) {
    // Mode 0 is private; the other settings listeners shown here write to this same named
    // preferences file.
    SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client2973380_preferences", 0).edit();
    // The cast assumes the listener is attached only to a CheckBoxPreference, whose new value is a
    // Boolean.
    if (((Boolean) newValue).booleanValue()) {
      // The two push_mode checks are independent. With any other value no service is started, but
      // the summary and the stored flag are still set.
      if (activity.getString(R.string.push_mode).equals("http")) {
        Intent checkIntent = new Intent(activity, CheckNewService.class);
        activity.startService(checkIntent);
      }
      if (activity.getString(R.string.push_mode).equals("socket")) {
        Intent pushIntent = new Intent(activity, TuisongService.class);
        activity.startService(pushIntent);
      }
      this.preference.setSummary(activity.getString(R.string.summary_on));
      editor.putBoolean("bgnotification", true);
      // commit writes synchronously, so the flag is saved before the handler returns.
      editor.commit();
    } else {
      if (activity.getString(R.string.push_mode).equals("http")) {
        Intent checkIntent = new Intent(activity, CheckNewService.class);
        activity.stopService(checkIntent);
      }
      if (activity.getString(R.string.push_mode).equals("socket")) {
        Intent pushIntent = new Intent(activity, TuisongService.class);
        activity.stopService(pushIntent);
      }
      this.preference.setSummary(activity.getString(R.string.summary_off));
      editor.putBoolean("bgnotification", false);
      editor.commit();
    }
    // Returning true lets the checkbox accept and show its new state.
    return true;
  }
}
