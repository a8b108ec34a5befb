/*
 * Runs the webview setup for the task's PhoneGap activity, then registers the PhoneGapZhuiPlugin
 * service with its plugin manager.
 */
package unnamed;

import cn.zhui.client67308.PhoneGap;

final class AddPluginRunnable implements Runnable {
	private AdvPopupTask task;

	AddPluginRunnable(AdvPopupTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		PhoneGap.initWebView(this.task.gap);
		PhoneGap.getWebView(this.task.gap).pluginManager.addService("PhoneGapZhuiPlugin", "cn.zhui.client67308.PhoneGapZhuiPlugin");
	}
}
