/*
 * Builds the local settings screen from the local_settings preference XML. For each of the five
 * preferences it writes the stored value into the summary, then attaches a change listener that is
 * given this activity and that preference. The interval value and label arrays are loaded once
 * here and left in public fields, where code holding the activity can reach them.
 */
package cn.zhui.client2973380;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotificationListener;
import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/**
 * Background notification on/off, its check interval and hours, and vibration.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	/**
	 * Filled from resources in onCreate before any listener is attached; null until then.
	 */
	public String[] intervalValues;
	public String[] intervalLabels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The preferences must be inflated first, because findPreference returns null for a key
		// that is not yet loaded, and the casts and calls below would then fail.
		addPreferencesFromResource(R.xml.local_settings);
		intervalValues = getResources().getStringArray(R.array.interval_values);
		intervalLabels = getResources().getStringArray(R.array.interval_labels);
		CheckBoxPreference notification = (CheckBoxPreference) findPreference("bgnotification");
		// The summary reflects the stored state only at creation; later changes depend on the
		// listener, which is handed the preference itself.
		notification.setSummary(notification.isChecked() ? R.string.summary_on : R.string.summary_off);
		notification.setOnPreferenceChangeListener(new BackgroundNotificationListener(this, notification));
		ListPreference interval = (ListPreference) findPreference("interval");
		// getEntry is the label that matches the stored value, or null when the value matches no
		// entry.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));
		ListPreference start = (ListPreference) findPreference("starttime");
		// The summary is the raw stored hour followed by the suffix; with no stored value the
		// concatenation yields "null" before the suffix.
		start.setSummary(start.getValue() + getString(R.string.time_suffix));
		start.setOnPreferenceChangeListener(new StartTimeChangeListener(this, start));
		ListPreference end = (ListPreference) findPreference("endtime");
		end.setSummary(end.getValue() + getString(R.string.time_suffix));
		end.setOnPreferenceChangeListener(new EndTimeChangeListener(this, end));
		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(vibrate.isChecked() ? R.string.summary_on : R.string.summary_off);
		vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));
	}
}
