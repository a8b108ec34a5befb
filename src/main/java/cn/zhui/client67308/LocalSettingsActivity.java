/*
 * Builds the settings screen in code. Each entry is made, keyed to a preference name, given a
 * default and added to one preference screen, and each gets its own change listener that takes
 * this activity and that entry. The interval list comes from two resource arrays. Both quiet-hour
 * lists use the 24 hours built here as their values and labels.
 */
package cn.zhui.client67308;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import unnamed.BgNotificationChangeListener;
import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/**
 * The local settings: background notifications, vibrate, the check interval and the quiet hours,
 * stored in the app's preferences. Each shows its value as its summary.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	public String[] intervalValues;
	public CharSequence[] intervalLabels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The two arrays pair by index: the label at a position names the value stored at that
		// same position.
		intervalValues = getResources().getStringArray(R.array.interval_values);
		intervalLabels = getResources().getStringArray(R.array.interval_labels);
		String[] hours = new String[24];
		String[] hourLabels = new String[24];
		// Hour 7 becomes the value "7" and the label 7 followed by the unit, so the stored value
		// parses back to the hour that CheckAlarmReceiver compares.
		for (int i = 0; i < 24; i++) {
			hours[i] = String.valueOf(i);
			hourLabels[i] = i + getString(R.string.DND_TIME_UNIT);
		}
		SharedPreferences settings = getSharedPreferences("cn.zhui.client67308_preferences",
				MODE_PRIVATE);
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
		setPreferenceScreen(screen);

		CheckBoxPreference notification = check(screen, "bgnotification",
				R.string.pref_bgnotification, true);
		notification.setOnPreferenceChangeListener(
				new BgNotificationChangeListener(this, notification));
		CheckBoxPreference vibrate = check(screen, "vibrate", R.string.pref_vibrate, false);
		vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));
		ListPreference interval = list(screen, "interval", R.string.pref_interval, intervalLabels,
				intervalValues, CheckNewService.DEFAULT_INTERVAL);
		// The entry was added to the screen inside list, so it already holds its stored value or
		// the default, and getEntry finds the matching label.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));
		ListPreference start = list(screen, "starttime", R.string.pref_starttime, hourLabels, hours,
				"0");
		// An hour's summary is its raw value plus the unit, which equals its label; "22" reads as
		// 22 followed by the unit.
		start.setSummary(start.getValue() + getString(R.string.DND_TIME_UNIT));
		start.setOnPreferenceChangeListener(new StartTimeChangeListener(this, start));
		ListPreference end = list(screen, "endtime", R.string.pref_endtime, hourLabels, hours, "0");
		end.setSummary(end.getValue() + getString(R.string.DND_TIME_UNIT));
		end.setOnPreferenceChangeListener(new EndTimeChangeListener(this, end));
	}

	/** Adds a switch whose summary tells whether it is on. */
	private CheckBoxPreference check(PreferenceScreen screen, String key, int title,
			boolean value) {
		CheckBoxPreference preference = new CheckBoxPreference(this);
		preference.setKey(key);
		preference.setTitle(title);
		preference.setDefaultValue(value);
		screen.addPreference(preference);
		// addPreference comes first so that isChecked shows the stored value or the default rather
		// than an unset state.
		preference.setSummary(preference.isChecked() ? R.string.ENABLED_PUSH_SUMMARY
				: R.string.DISABLED_PUSH_SUMMARY);
		return preference;
	}

	private ListPreference list(PreferenceScreen screen, String key, int title,
			CharSequence[] labels, CharSequence[] values, String value) {
		ListPreference preference = new ListPreference(this);
		preference.setKey(key);
		preference.setTitle(title);
		preference.setDialogTitle(title);
		preference.setEntries(labels);
		preference.setEntryValues(values);
		preference.setDefaultValue(value);
		screen.addPreference(preference);
		return preference;
	}
}
