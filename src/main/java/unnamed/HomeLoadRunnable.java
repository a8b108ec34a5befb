package unnamed;

import cn.zhui.client67308.main;

/**
 * Loads the home data off the main thread, then fills the home screen and opens the start pages.
 * A failure shows the load error, whose retry runs this again.
 */
public final class HomeLoadRunnable implements Runnable {
	private StartupMonitor monitor;

	public HomeLoadRunnable(StartupMonitor monitor) {
		this.monitor = monitor;
	}

	public final void run() {
		main activity = monitor.activity;
		try {
			HomeData data = new HomeData(HttpClient.request(activity, Api.getBaseUrl(activity, "")
					+ "/content/Home." + Api.pageExtension + "?" + Api.getCommonParams(activity),
					0, false, true));
			if (!data.status.success) {
				throw new Exception(data.status.message);
			}
			main.setHomeData(activity, data);
			main.getHandler(activity).post(new ContentLoader(activity));
			if (data.startPage != null) {
				main.getHandler(activity).post(new OpenPageTask(activity, data.startPage));
			}
			main.getHandler(activity).post(new OpenItemsTask(activity, data.startPages));
		} catch (Exception e) {
			main.setLoading(activity, false);
			main.getHandler(activity).post(new LoadErrorRunnable(monitor, e));
		}
	}
}
