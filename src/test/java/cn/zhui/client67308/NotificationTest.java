/*
 * Tests new-content notifications and push. The settings screen switches the background check
 * service and stores switch, vibrate, interval and quiet-hour values; the service schedules a
 * repeating alarm that fires CheckAlarmReceiver; a receiver run fetches items newer than lastID
 * and posts a notification that opens AlarmAlert and then the reader; PushRegistrar binds the push
 * token once per token; and TuisongService turns a pushed message into a notification.
 */
package cn.zhui.client67308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Looper;
import android.preference.Preference;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import cn.zhui.push.TuisongService;
import stubs.PushServer;
import unnamed.NewContentChecker;
import unnamed.PushRegistrar;

public class NotificationTest extends AppTestBase {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The settings screen writes to the default preferences, named after the package plus
	 * _preferences, so the test reads the same file.
	 */
	private final SharedPreferences settings = app.getSharedPreferences(
			"cn.zhui.client67308_preferences", Context.MODE_PRIVATE);

	private List<Notification> notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications();
	}

	/** Taps the setting at the position, as the settings list does. */
	private static Preference tap(LocalSettingsActivity activity, int position) {
		// performItemClick runs the same click path as a user tap, and the item at that position
		// is the Preference whose summary the test checks.
		activity.getListView().performItemClick(null, position, 0);
		return (Preference) activity.getListView().getAdapter().getItem(position);
	}

	/**
	 * Taps the list setting at the position and picks the entry. The pick closes the dialog at the
	 * dialog's next frame, which the paused looper may not draw, so the test closes it.
	 */
	private static Preference choose(LocalSettingsActivity activity, int position, int entry) {
		Preference preference = tap(activity, position);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getListView().performItemClick(null, entry, 0);
		dialog.dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		return preference;
	}

	@Test
	public void settingsSwitchTheServiceAndStoreTheirValues() {
		LocalSettingsActivity activity = Robolectric.buildActivity(LocalSettingsActivity.class)
				.setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// The first tap turns background checks off from the stored default of on, and the check
		// service is stopped.
		Preference notification = tap(activity, 0);
		assertEquals("Off", notification.getSummary());
		assertEquals(false, settings.getBoolean("bgnotification", true));
		assertEquals(CheckNewService.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());
		tap(activity, 0);
		assertEquals("On", notification.getSummary());
		assertEquals(CheckNewService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());

		assertEquals("On", tap(activity, 1).getSummary());
		assertTrue(settings.getBoolean("vibrate", false));

		// This tap also opens the interval dialog, which is closed before choose opens a new one.
		assertEquals("Every 30 minutes", tap(activity, 2).getSummary());
		ShadowDialog.getLatestDialog().dismiss();
		// Entry 3 is every hour, stored as "60" minutes, and the changed interval starts the
		// service again.
		assertEquals("Every hour", choose(activity, 2, 3).getSummary());
		assertEquals("60", settings.getString("interval", ""));
		assertEquals(CheckNewService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());

		// The hour lists pick by index, so entry 22 gives 22:00 and entry 7 gives 7:00, stored as
		// bare hours.
		assertEquals("22:00", choose(activity, 3, 22).getSummary());
		assertEquals("7:00", choose(activity, 4, 7).getSummary());
		assertEquals("22", settings.getString("starttime", ""));
		assertEquals("7", settings.getString("endtime", ""));
	}

	@Test
	public void theServiceSchedulesChecksByTheIntervalWhileSwitchedOn() {
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// An interval of "5" minutes must give a repeating alarm every 5 × 60000 = 300000 ms.
		settings.edit().putString("interval", "5").commit();
		ServiceController<CheckNewService> service = Robolectric.buildService(CheckNewService.class)
				.create().startCommand(0, 1);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		assertEquals(5 * 60000, alarm.getIntervalMs());
		assertEquals(CheckAlarmReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		service.destroy();
		assertNull(shadowOf(alarms).getNextScheduledAlarm());

		settings.edit().putBoolean("bgnotification", false).commit();
		// With the switch off, a start makes the service stop itself and schedule no alarm.
		CheckNewService off = Robolectric.buildService(CheckNewService.class).create()
				.startCommand(0, 1).get();
		assertTrue(shadowOf(off).isStoppedBySelf());
		assertNull(shadowOf(alarms).getNextScheduledAlarm());
	}

	@Test
	public void aCheckNotifiesTheNewContentWhichOpensInAlarmAlert() throws Exception {
		settings.edit().putBoolean("vibrate", true).commit();
		// Calling the receiver directly runs one check; the notification comes later, hence the
		// wait.
		new CheckAlarmReceiver().onReceive(app, new Intent());
		waitFor(() -> notifications().size() == 1);
		Notification notification = notifications().get(0);
		assertEquals("New in Zhui Client", shadowOf(notification).getContentTitle());
		assertEquals("New photos in the album", shadowOf(notification).getContentText());
		assertTrue((notification.defaults & Notification.DEFAULT_VIBRATE) != 0);
		// The newest ID, 102, is stored as lastID, and two new items are counted.
		assertEquals("102", settings.getString("lastID", ""));
		assertEquals(2, CheckAlarmReceiver.newCount);

		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(102, open.getLongExtra("NewLastID", 0));
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, open).setup().get();
		// Opening AlarmAlert resets the new count to 0 and shows the content in a dialog whose
		// positive button starts the reader.
		assertEquals(0, CheckAlarmReceiver.newCount);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("New photos in the album", shadowOf(dialog).getMessage());
		click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
		BaseActivity reader = Robolectric.buildActivity(BaseActivity.class,
				shadowOf(alert).getNextStartedActivity()).setup().get();
		TextView title = reader.findViewById(R.id.header_title);
		waitFor(() -> title.getText().toString().equals("New photos"));

		// A newer item, 103, is picked up by the next check; the notification then carries its
		// text and the open intent has it as NewContent.
		server.news.put(new JSONObject().put("ID", 103).put("Content", "Late news"));
		new CheckAlarmReceiver().onReceive(app, new Intent());
		waitFor(() -> "Late news".equals(shadowOf(notifications().get(0)).getContentText()));
		open = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
		assertEquals("Late news", open.getStringExtra("NewContent"));
	}

	@Test
	public void checksKeepTheLastIdAndHonourTheQuietHours() throws Exception {
		settings.edit().putString("lastID", "102").commit();
		new CheckAlarmReceiver().onReceive(app, new Intent());
		// The check runs on a NewContentChecker thread, so the test waits until none is alive
		// before changing the server; with lastID already 102 this check finds nothing new.
		waitFor(() -> Thread.getAllStackTraces().keySet().stream()
				.noneMatch(thread -> thread instanceof NewContentChecker));
		server.news.put(new JSONObject().put("ID", 103).put("Content", "Late news"));
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// The quiet window starts at the current hour, so this check must not notify; % 24 maps
		// hour 23 to 0, and at hour 14 the window is 14 to 15.
		settings.edit().putString("starttime", "" + hour).putString("endtime", "" + (hour + 1) % 24)
				.commit();
		new CheckAlarmReceiver().onReceive(app, new Intent());
		// With the start moved to the next hour, this check is expected to notify 103 and store it
		// as lastID.
		settings.edit().putString("starttime", "" + (hour + 1) % 24).commit();
		new CheckAlarmReceiver().onReceive(app, new Intent());
		waitFor(() -> notifications().size() == 1);
		assertEquals("Late news", shadowOf(notifications().get(0)).getContentText());
		assertEquals("103", settings.getString("lastID", ""));
	}

	@Test
	public void pushModeBindsTheTokenOnceAndAgainWhenItChanges() {
		startHome();
		// The wrapper returns "socket" for R.string.CHECKUPDATE_MODE and the real string for every
		// other id, so PushRegistrar reads socket as the mode without touching the app's
		// resources.
		Context socket = new ContextWrapper(app) {
			@Override
			public Resources getResources() {
				Resources resources = app.getResources();
				return new Resources(app.getAssets(), resources.getDisplayMetrics(),
						resources.getConfiguration()) {
					@Override
					public String getString(int id) {
						return id == R.string.CHECKUPDATE_MODE ? "socket" : super.getString(id);
					}
				};
			}
		};
		new PushRegistrar(socket).run();
		assertEquals("demo", server.bindings.get(main.pushToken));
		Intent started;
		// Started services are drained until the push service comes up.
		while (!(started = shadowOf(app).getNextStartedService()).getComponent().getClassName()
				.equals(TuisongService.class.getName())) {
		}
		server.bindings.clear();
		// With the token unchanged a second run binds nothing; a changed token is bound again.
		new PushRegistrar(socket).run();
		assertTrue(server.bindings.isEmpty());
		main.pushToken = "changed";
		new PushRegistrar(socket).run();
		assertEquals("demo", server.bindings.get("changed"));
	}

	@Test
	public void thePushClientNotifiesWhatThePushServerSends() throws Exception {
		// The push server is started before the service so the service can connect; the test waits
		// for that connection before pushing.
		PushServer push = PushServer.start();
		ServiceController<TuisongService> service = Robolectric.buildService(TuisongService.class)
				.create().startCommand(0, 1);
		String token = TuisongService.getPushToken(app);
		waitFor(() -> push.isConnected(token));
		push.push(token, "Hello from the shop");
		waitFor(() -> notifications().size() == 1);
		assertEquals("Hello from the shop", shadowOf(notifications().get(0)).getContentText());
		service.destroy();
	}
}
