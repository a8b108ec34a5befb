/*
 * Shows the startup activity's loading panel, then queues a splash fade-out on the activity's
 * handler.
 */
package unnamed;

import android.view.View;

import cn.zhui.client67308.R;
import cn.zhui.client67308.main;

/** Shows the loading panel, then fades the splash out. */
public final class StartupUiRunnable implements Runnable {
	private StartupMonitor monitor;

	public StartupUiRunnable(StartupMonitor monitor) {
		this.monitor = monitor;
	}

	public final void run() {
		monitor.activity.findViewById(R.id.loading_panel).setVisibility(View.VISIBLE);
		// The fade-out runs 1500 ms later, so the panel shows first.
		main.getHandler(monitor.activity).postDelayed(new HomeSplashFadeOutRunnable(monitor.activity), 1500);
	}
}
