/*
 * Shows the chosen start time followed by the time-unit text as the list's summary. It also saves
 * the raw value under "starttime" in the app's shared preferences, and returning true accepts the
 * change.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client67308.LocalSettingsActivity;
import cn.zhui.client67308.R;

public final class StartTimeChangeListener implements
		Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;

	public StartTimeChangeListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference changed, Object newValue) {
		// Example: a new value of "8" shows as "8" followed by the DND_TIME_UNIT string.
		preference.setSummary(((String) newValue)
				+ activity.getString(R.string.DND_TIME_UNIT));
		SharedPreferences settings = activity.getSharedPreferences(
				"cn.zhui.client67308_preferences",
				LocalSettingsActivity.MODE_PRIVATE);

		SharedPreferences.Editor editor = settings.edit();
		editor.putString("starttime", (String) newValue);
		editor.commit();
		return true;
	}
}
