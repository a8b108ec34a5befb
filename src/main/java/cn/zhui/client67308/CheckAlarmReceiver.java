package cn.zhui.client67308;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

import unnamed.NewContentChecker;

/**
 * Runs one new-content check (NewContentChecker), unless background notifications are off or the
 * hour is within the quiet hours.
 */
public class CheckAlarmReceiver extends BroadcastReceiver {
	/** New items notified since AlarmAlert was last shown. */
	public static int newCount;
	public NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences settings = context.getSharedPreferences(
				"cn.zhui.client67308_preferences", Context.MODE_PRIVATE);
		if (!settings.getBoolean("bgnotification", true)
				|| isQuiet(Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
						Integer.parseInt(settings.getString("starttime", "0")),
						Integer.parseInt(settings.getString("endtime", "0")))) {
			return;
		}
		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		new NewContentChecker(this, context).start();
	}

	/** Whether the hour is from start up to end, which may pass midnight; never when equal. */
	static boolean isQuiet(int hour, int start, int end) {
		return start <= end ? hour >= start && hour < end : hour >= start || hour < end;
	}
}
