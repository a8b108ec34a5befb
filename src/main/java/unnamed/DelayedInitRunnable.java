/*
 * When run, clears the application's loading flag by passing false to MyApplication.setLoading for
 * the application it was constructed with.
 */
package unnamed;

import cn.zhui.client67308.MyApplication;

public final class DelayedInitRunnable implements Runnable {
	private MyApplication application;

	public DelayedInitRunnable(MyApplication application) {
		this.application = application;
	}

	@Override
	public final void run() {
		MyApplication.setLoading(application, false);
	}
}
