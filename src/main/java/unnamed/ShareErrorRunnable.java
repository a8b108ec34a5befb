/*
 * Posted to the share screen's handler by ShareRunnable after an exception, to show that
 * exception's message on the UI thread.
 */
package unnamed;

import cn.zhui.client67308.ShareActivity;

final class ShareErrorRunnable implements Runnable {
	private ShareRunnable task;
	private Exception exception;
	
	ShareErrorRunnable(ShareRunnable task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}
	
	@Override
	public final void run() {
		ShareActivity.showMessage(this.task.owner.activity, this.task.owner.activity, this.exception.getMessage());
	}
}
