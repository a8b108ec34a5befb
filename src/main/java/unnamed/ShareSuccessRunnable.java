package unnamed;

import cn.zhui.client67308.ShareActivity;

/**
 * Shows the status message of a share result that did not succeed.
 */
final class ShareSuccessRunnable implements Runnable {
	private ShareRunnable task;
	
	ShareSuccessRunnable(ShareRunnable task) {
		this.task = task;
	}
	
	@Override
	public final void run() {
		ShareActivity.showMessage(this.task.owner.activity, this.task.owner.activity, ShareActivity.getShareResult(this.task.owner.activity).status.message);
	}
}
