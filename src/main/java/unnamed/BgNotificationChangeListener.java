/*
 * Starts or stops the background update service when the notification checkbox changes. The
 * CHECKUPDATE_MODE string picks the service: "http" uses the polling service and "socket" uses the
 * push service, while any other mode starts or stops nothing. The listener also switches the
 * checkbox summary and stores "bgnotification" in the app's shared preferences. Returning true
 * lets the checkbox keep its new value.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client67308.CheckNewService;
import cn.zhui.client67308.LocalSettingsActivity;
import cn.zhui.client67308.R;
import cn.zhui.push.TuisongService;

public final class BgNotificationChangeListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public BgNotificationChangeListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference changed, Object newValue) {
		SharedPreferences settings = activity.getSharedPreferences("cn.zhui.client67308_preferences", LocalSettingsActivity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		// The new value arrives as the checkbox's Boolean state and is unboxed here.
		if ((Boolean) newValue) {
			if (activity.getString(R.string.CHECKUPDATE_MODE).equals(
					"http")) {
				activity.startService(new Intent(activity,	CheckNewService.class));
			}

			if (activity.getString(R.string.CHECKUPDATE_MODE).equals(
					"socket")) {
				activity.startService(new Intent(activity,
						TuisongService.class));
			}
			this.preference.setSummary(activity.getString(R.string.ENABLED_PUSH_SUMMARY));
			editor.putBoolean("bgnotification", true);
			// commit writes synchronously, so the flag is saved before the listener returns.
			editor.commit();

		} else {
			if (activity.getString(R.string.CHECKUPDATE_MODE).equals("http")) {
				activity.stopService(new Intent(activity, CheckNewService.class));
			}

			if (activity.getString(R.string.CHECKUPDATE_MODE).equals("socket")) {
				activity.stopService(new Intent(activity, TuisongService.class));
			}
			this.preference
					.setSummary(activity.getString(R.string.DISABLED_PUSH_SUMMARY));
			// The stored flag always matches the checkbox, whichever mode is configured.
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
		
		return true;
	}
}
