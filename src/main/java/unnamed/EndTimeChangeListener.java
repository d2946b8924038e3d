/*
 * Shows the chosen end time, followed by the time_suffix string, as the list preference summary,
 * and saves the raw value under endtime in the shared preferences file.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2973380.LocalSettingsActivity;
import cn.zhui.client2973380.R;

public final class EndTimeChangeListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private ListPreference preference;

  public EndTimeChangeListener(LocalSettingsActivity settingsActivity, ListPreference listPreference)
  {
    activity = settingsActivity;
    preference = listPreference;
  }

  public final boolean onPreferenceChange(Preference changedPreference, Object newValue) {
    // The value stays a string; for example a new value of 22 is shown as 22 followed by the
    // suffix and stored as 22.
    this.preference.setSummary((String)newValue + activity.getString(R.string.time_suffix));
    SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client2973380_preferences", 0).edit();
    editor.putString("endtime", (String)newValue);
    editor.commit();
    // Returning true accepts the change.
    return true;
  }
}
