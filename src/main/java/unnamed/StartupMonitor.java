/*
 * Startup sequence that posts the first UI step and reads the saved login string. With a login
 * string it starts a session at once; without one it posts either a register prompt or
 * auto-registration to the handler. It then blocks on the shared latch until it is counted down,
 * and loads content if a login string is set by then. Any exception clears the loading flag and
 * posts an error runnable.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client67308.R;
import cn.zhui.client67308.main;

public final class StartupMonitor implements Runnable {
	final main activity;

	public StartupMonitor(final main activity) {
		this.activity = activity;
	}

	public final void run() {
		try {
			Api.log("AppDebug",
					"StartUpMonitor:ReadyLoadContent_First");
			main.getHandler(this.activity).post(new StartupUiRunnable(this));

			SharedPreferences user = this.activity
					.getSharedPreferences("login", Context.MODE_PRIVATE);
			main.setPrefs(this.activity, new PrefsHelper(user));

			String loginStr = main.getPrefs(this.activity).getString("loginstr");
			Api.loginString = loginStr;

			// With a saved login, both this branch and the last start the session and release the
			// latch. Only this one also records that registration happened.
			if (!loginStr.equals("") && !main.hasRegistered) {
				Api.debug("has reg");
				main.hasRegistered = true;
				Api.loginString = loginStr;
				main.initSession(this.activity);
				main.getLatch().countDown();
				Api.log("AppDebug", "latch.countDown()");
			} else if (loginStr.equals("")) {
				// An empty auto_register resource means the user is prompted instead of being
				// registered automatically.
				if (this.activity.getString(R.string.auto_register).equals("")) {
					Api.debug("no reg,no reg");

					main.getHandler(this.activity).post(new RegisterPromptRunnable(this));
				} else {
					Api.debug("no reg,auto reg");
					main.getHandler(this.activity).post(new AutoRegisterRunnable(this));
				}
			} else {
				Api.debug("has login");
				Api.loginString = loginStr;
				main.initSession(this.activity);
				main.getLatch().countDown();
				Api.log("AppDebug", "latch.countDown()");
			}
			Api.log("AppDebug", "latch.await()");
			main.getLatch().await();
			Api.log("AppDebug", "username = "
					+ user.getString("username", ""));
			// Read again from Api, since it may have been set while waiting.
			if (!Api.loginString.equals("")) {
				// If the login string is still empty after the wait, no content is loaded.
				main.loadContent(this.activity);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			main.setLoading(this.activity, false);
			main.getHandler(this.activity).post(new LoadErrorRunnable(this, ex));
			return;
		}
		Api.log("AppDebug", "StartUpMonitor:ContentLoad_End");

	}

}
