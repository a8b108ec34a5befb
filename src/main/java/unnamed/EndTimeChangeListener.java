/*
 * Shows the chosen end time followed by the time-unit text as the list's summary. It also saves
 * the raw value under "endtime" in the app's shared preferences, and returning true accepts the
 * change.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client67308.LocalSettingsActivity;
import cn.zhui.client67308.R;

public final class EndTimeChangeListener implements
		Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;

	public EndTimeChangeListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference changed, Object newValue) {
		// Example: a new value of "22" shows as "22" followed by the DND_TIME_UNIT string.
		preference.setSummary(((String) newValue)
				+ activity.getString(R.string.DND_TIME_UNIT));
		SharedPreferences settings = activity.getSharedPreferences(
				"cn.zhui.client67308_preferences",
				LocalSettingsActivity.MODE_PRIVATE);

		SharedPreferences.Editor editor = settings.edit();
		editor.putString("endtime", (String) newValue);
		editor.commit();
		return true;
	}
}
