package unnamed;

import android.content.SharedPreferences;

/**
 * Shared preferences with "" and false for missing keys; each put is committed at once.
 */
public final class PrefsUtil {
	private SharedPreferences prefs;

	public PrefsUtil(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public final String getString(String key) {
		return prefs.getString(key, "");
	}

	public final boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	public final void putString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public final void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
