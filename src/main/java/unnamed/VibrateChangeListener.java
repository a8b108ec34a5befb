/*
 * Sets the vibrate checkbox's summary to the enabled or disabled text and saves the new state
 * under "vibrate" in the app's shared preferences. Returning true lets the checkbox keep its
 * value.
 */
package unnamed;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client67308.LocalSettingsActivity;
import cn.zhui.client67308.R;

public final class VibrateChangeListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	
	public VibrateChangeListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}
	
	@Override
	public final boolean onPreferenceChange(Preference changed, Object newValue) {
		preference.setSummary(((Boolean) newValue) ? activity.getString(R.string.ENABLED_PUSH_SUMMARY) : activity.getString(R.string.DISABLED_PUSH_SUMMARY));
		// The edit, put and commit are chained; commit writes before the listener returns.
		activity.getSharedPreferences("cn.zhui.client67308_preferences", LocalSettingsActivity.MODE_PRIVATE).edit().putBoolean("vibrate", (Boolean) newValue).commit();
		return true;
	}
}
