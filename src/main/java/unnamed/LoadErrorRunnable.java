package unnamed;

import android.app.AlertDialog;

import cn.zhui.client67308.R;

/** Tells that the home failed to load, with a button that loads it again. */
public final class LoadErrorRunnable implements Runnable {
	final StartupMonitor monitor;
	private Exception error;

	public LoadErrorRunnable(StartupMonitor monitor, Exception error) {
		this.monitor = monitor;
		this.error = error;
	}

	public final void run() {
		new AlertDialog.Builder(monitor.activity).setIcon(R.drawable.dialog_icon)
				.setTitle(R.string.dialog_title)
				.setMessage(monitor.activity.getString(R.string.load_failed) + error.getMessage())
				.setPositiveButton(R.string.retry, new HomeRetryClickListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
