package unnamed;

import cn.zhui.client67308.R;

/** Tells the user that the server found nothing for the action. */
final class EmptyResultRunnable implements Runnable {
	private ResultFetcher owner;
	private ActionItemEntry entry;

	EmptyResultRunnable(ResultFetcher owner, ActionItemEntry entry) {
		this.owner = owner;
		this.entry = entry;
	}

	public final void run() {
		ActionHandler.showError(owner.activity, entry.status.message.equals("")
				? owner.activity.getString(R.string.no_result) : entry.status.message, entry.status);
	}
}
