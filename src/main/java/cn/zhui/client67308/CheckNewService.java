package cn.zhui.client67308;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import unnamed.CheckNewBinder;

/**
 * Background new-content checks ("http" mode): while background notifications are on, it has
 * CheckAlarmReceiver run a check every "interval" minutes. When they are off it stops.
 */
public class CheckNewService extends Service {
	/** Minutes between two checks unless set. */
	public static final String DEFAULT_INTERVAL = "30";

	@Override
	public IBinder onBind(Intent intent) {
		return new CheckNewBinder(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		SharedPreferences settings = getSharedPreferences("cn.zhui.client67308_preferences",
				MODE_PRIVATE);
		if (!settings.getBoolean("bgnotification", true)) {
			stopSelf();
			return START_NOT_STICKY;
		}
		long interval = Long.parseLong(settings.getString("interval", DEFAULT_INTERVAL)) * 60000;
		((AlarmManager) getSystemService(ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis() + interval, interval, check());
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(check());
		super.onDestroy();
	}

	private PendingIntent check() {
		return PendingIntent.getBroadcast(this, 0, new Intent(this, CheckAlarmReceiver.class),
				PendingIntent.FLAG_IMMUTABLE);
	}
}
