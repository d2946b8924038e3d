/*
 * Handles a change to the check interval setting. It shows the matching label as the summary and
 * saves the value under interval in the shared preferences file. In http push mode it also stops
 * and restarts CheckNewService.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2973380.CheckNewService;
import cn.zhui.client2973380.LocalSettingsActivity;
import cn.zhui.client2973380.R;

public final class IntervalChangeListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private ListPreference preference;

  public IntervalChangeListener(LocalSettingsActivity settingsActivity, ListPreference listPreference)
  {
    activity = settingsActivity;
    preference = listPreference;
  }

  public final boolean onPreferenceChange(Preference changedPreference, Object newValue) {
    // This is a linear search over the first three intervalValues. i ends at the matching index,
    // which picks the label at the same index in intervalLabels; for example, a newValue equal to
    // intervalValues[1] makes the summary intervalLabels[1].
    int i = 0;
    while (i < 3) {
      if (activity.intervalValues[i].equals(newValue))
        break;
      i++;
    }
    this.preference.setSummary(activity.intervalLabels[i]);
    SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client2973380_preferences", 0).edit();
    editor.putString("interval", (String)newValue);
    editor.commit();
    // The service is stopped and then started again, rather than only sent another start request.
    // This happens only when push_mode is http.
    if (activity.getString(R.string.push_mode).equals("http")) {
      activity.stopService(new Intent(activity, CheckNewService.class));
      activity.startService(new Intent(activity, CheckNewService.class));
    }
    return true;
  }
}
