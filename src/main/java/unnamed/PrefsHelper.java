/*
 * Wraps a SharedPreferences. Reads return "" for a missing string and false for a missing boolean,
 * and each put writes in its own commit.
 */
package unnamed;

import android.content.SharedPreferences;

/** Shared preferences with "" and false as defaults; every put is committed at once. */
public final class PrefsHelper {
	private SharedPreferences prefs;

	public PrefsHelper(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public String getString(String key) {
		return getString(key, "");
	}

	public String getString(String key, String def) {
		return prefs.getString(key, def);
	}

	public boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	public void putString(String key, String value) {
		// commit writes synchronously on the calling thread before returning.
		prefs.edit().putString(key, value).commit();
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
