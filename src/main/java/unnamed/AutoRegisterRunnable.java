package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import cn.zhui.client67308.main;

import java.util.Random;

/**
 * Registers a new account with a generated name and password, so that a user with no login gets
 * one, then lets the startup go on. It is posted to the main thread and sends the request from a
 * thread of its own.
 */
public final class AutoRegisterRunnable implements Runnable {
	private StartupMonitor monitor;

	public AutoRegisterRunnable(StartupMonitor monitor) {
		this.monitor = monitor;
	}

	public final void run() {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			new Thread(this).start();
			return;
		}
		main activity = monitor.activity;
		try {
			Random random = new Random();
			String username = "u" + Long.toString(random.nextLong() & Long.MAX_VALUE, 36);
			String password = Long.toString(random.nextLong() & Long.MAX_VALUE, 36);
			ApiResult result = new ApiResult(HttpClient.fetch(activity, Api.getBaseUrl(activity, "")
					+ "/passport/UserReg." + Api.pageExtension + "?UserName=" + username
					+ "&PassWord=" + password + Api.getCommonParams(activity), 0, false, true));
			if (!result.status.success) {
				throw new Exception(result.status.message);
			}
			Api.loginString = result.loginString;
			SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
			editor.putString("loginstr", result.loginString);
			editor.putString("username", username);
			editor.putString("password", "");
			editor.commit();
		} catch (Exception e) {
			main.getHandler(activity).post(new LoadErrorRunnable(monitor, e));
		}
		main.getLatch().countDown();
	}
}
