/*
 * Runnable for a failed update check: it dismisses the option screen's progress dialog and shows
 * the failure text followed by the exception message.
 */
package unnamed;

import cn.zhui.client67308.OptionListActivity;
import cn.zhui.client67308.R;

/** Tells that the update check failed, and why. */
final class UpdateErrorRunnable implements Runnable {
	private UpdateCheckRunnable owner;
	private Exception error;

	UpdateErrorRunnable(UpdateCheckRunnable owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	public final void run() {
		OptionListActivity activity = owner.owner.adapter.activity;
		OptionListActivity.getProgressDialog(activity).dismiss();
		// run() is called directly, so the dialog is built on the thread that runs this runnable.
		new ShowErrorRunnable(activity, activity.getString(R.string.load_failed) + error.getMessage())
				.run();
	}
}
