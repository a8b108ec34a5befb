/*
 * Shows the label for the chosen interval and saves the raw value under "interval". In "http" mode
 * it then stops and starts the polling service. Returning true accepts the change.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client67308.CheckNewService;
import cn.zhui.client67308.LocalSettingsActivity;
import cn.zhui.client67308.R;

public final class IntervalChangeListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;

	public IntervalChangeListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference changed, Object newValue) {
		int labelIndex;
		// Checks the first three interval values. A match stops the loop at its slot, so a match
		// at index 1 shows intervalLabels[1]. With no match, labelIndex ends at 3.
		for (labelIndex = 0; labelIndex < 3; labelIndex++) {
			if (activity.intervalValues[labelIndex].equals(newValue)) {
				break;
			}
		}
		
		preference.setSummary(activity.intervalLabels[labelIndex]);

		SharedPreferences settings = activity.getSharedPreferences(
				"cn.zhui.client67308_preferences",
				LocalSettingsActivity.MODE_PRIVATE);
		
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("interval", (String) newValue);
		editor.commit();
		
		if (activity.getString(R.string.CHECKUPDATE_MODE).equals("http")) {
			Intent intent = new Intent(activity, CheckNewService.class);
			// Stopping and then starting makes the service start again even when it was already
			// running.
			activity.stopService(intent);
			activity.startService(intent);
		}
		return true;
	}
}
