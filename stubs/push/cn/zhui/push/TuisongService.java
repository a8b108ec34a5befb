/*
 * Stand-in for the maker's push client ("socket" mode), which can't be had. It connects to the
 * push server named by the string push_server, says "HELLO <token>", then raises a notification
 * for each line the server sends; a tap on it opens AlarmAlert with the line.
 */
package cn.zhui.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import cn.zhui.client67308.AlarmAlert;
import cn.zhui.client67308.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class TuisongService extends Service implements Runnable {
	private Thread thread;
	private volatile Socket socket;
	private int notified;

	/** This device's push token, made once and kept. */
	public static String getPushToken(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("tuisong", Context.MODE_PRIVATE);
		if (prefs.getString("token", "").isEmpty()) {
			prefs.edit().putString("token", UUID.randomUUID().toString()).commit();
		}
		return prefs.getString("token", "");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}
		return START_STICKY;
	}

	public void run() {
		String[] server = getString(R.string.push_server).split(":");
		try (Socket connection = new Socket(server[0], Integer.parseInt(server[1]))) {
			socket = connection;
			OutputStream out = connection.getOutputStream();
			out.write(("HELLO " + getPushToken(this) + "\n").getBytes(StandardCharsets.UTF_8));
			out.flush();
			BufferedReader in = new BufferedReader(
					new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
			for (String line; (line = in.readLine()) != null;) {
				notify(line);
			}
		} catch (Exception e) {
			Log.d("TuisongService", "push connection ended: " + e);
		}
	}

	private void notify(String text) {
		Intent open = new Intent(this, AlarmAlert.class).putExtra("NewContent", text);
		Notification notification = new Notification.Builder(this).setSmallIcon(R.drawable.icon)
				.setContentTitle(getString(R.string.app_name)).setContentText(text)
				.setContentIntent(PendingIntent.getActivity(this, notified, open,
						PendingIntent.FLAG_IMMUTABLE))
				.setAutoCancel(true).build();
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(100 + notified++,
				notification);
	}

	@Override
	public void onDestroy() {
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (Exception e) {
			Log.d("TuisongService", "close: " + e);
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
