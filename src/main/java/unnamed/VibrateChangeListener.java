/*
 * Handles the vibrate checkbox. The summary becomes summary_on or summary_off to match the new
 * state, and the Boolean is saved under vibrate in the shared preferences file with a synchronous
 * commit.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2973380.LocalSettingsActivity;
import cn.zhui.client2973380.R;

public final class VibrateChangeListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private CheckBoxPreference preference;

  public VibrateChangeListener(LocalSettingsActivity settingsActivity, CheckBoxPreference checkBoxPreference)
  {
    activity = settingsActivity;
    preference = checkBoxPreference;
  }

  public final boolean onPreferenceChange(Preference changedPreference, Object newValue) {
    String summary;
    // newValue is a Boolean because this is a CheckBoxPreference. Unboxing it twice yields the
    // same value for both the summary and the stored flag.
    if (((Boolean) newValue).booleanValue())
      summary = activity.getString(R.string.summary_on);
    else
      summary = activity.getString(R.string.summary_off);
    this.preference.setSummary(summary);
    SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client2973380_preferences", 0).edit();
    editor.putBoolean("vibrate", ((Boolean)newValue).booleanValue());
    editor.commit();
    // Returning true lets the checkbox itself take the new state.
    return true;
  }
}
