/*
 * Runnable that opens one action item through ActionHandler on the main activity, with no extra
 * context.
 */
package unnamed;

import cn.zhui.client67308.main;

public final class OpenPageTask implements Runnable {
	private main activity;
	private ActionItem page;

	public OpenPageTask(main activity, ActionItem page) {
		this.activity = activity;
		this.page = page;
	}

	public final void run() {
		ActionHandler.handle(this.activity, this.page, null);
	}
}
