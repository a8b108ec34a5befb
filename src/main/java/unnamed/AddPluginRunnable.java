package unnamed;

import cn.zhui.client67308.PhoneGap;

final class AddPluginRunnable implements Runnable {
	private AdvPopupTask activity;

	AddPluginRunnable(AdvPopupTask activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// The web view is initialised first; the plugin is then registered on that view's plugin
		// manager.
		PhoneGap.initWebView(this.activity.gap);
		PhoneGap.getWebView(this.activity.gap).pluginManager.addService("PhoneGapZhuiPlugin", "cn.zhui.client67308.PhoneGapZhuiPlugin");
	}
}
