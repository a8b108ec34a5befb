/*
 * A dialog button that marks the home screen as loading again and starts the activity's load
 * runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client67308.main;

/** Retry on the home load error: loads the home again. */
final class HomeRetryClickListener implements DialogInterface.OnClickListener {
	private LoadErrorRunnable loadError;

	HomeRetryClickListener(LoadErrorRunnable loadError) {
		this.loadError = loadError;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Api.debug("loadContent Start 5");
		main.setLoading(this.loadError.monitor.activity, true);
		// The new thread keeps the load off the UI thread that delivers this click.
		new Thread(main.getLoadRunnable(this.loadError.monitor.activity)).start();
	}
}
