/*
 * Loads the page named by the "url" extra of the intent that started the task's PhoneGap activity.
 */
package unnamed;

import cn.zhui.client67308.PhoneGap;

final class LoadUrlRunnable implements Runnable {
	private AdvPopupTask task;

	LoadUrlRunnable(AdvPopupTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		String url = this.task.gap.getIntent().getStringExtra("url");
		PhoneGap.loadPage(this.task.gap, url);
	}
}
