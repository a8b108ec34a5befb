/*
 * Posted after the server refuses a share, to show the status message of the share result stored
 * on the share screen.
 */
package unnamed;

import cn.zhui.client67308.ShareActivity;

final class ShareRefusedRunnable implements Runnable {
	private ShareRunnable task;
	
	ShareRefusedRunnable(ShareRunnable task) {
		this.task = task;
	}
	
	@Override
	public final void run() {
		ShareActivity.showMessage(this.task.owner.activity, this.task.owner.activity, ShareActivity.getShareResult(this.task.owner.activity).status.message);
	}
}
