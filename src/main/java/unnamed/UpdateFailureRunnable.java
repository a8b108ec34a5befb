package unnamed;

import cn.zhui.client67308.OptionListActivity;

/** Shows the server's message when it has no update to offer. */
final class UpdateFailureRunnable implements Runnable {
	private UpdateCheckRunnable owner;
	private UpdateResponse response;

	UpdateFailureRunnable(UpdateCheckRunnable owner, UpdateResponse response) {
		this.owner = owner;
		this.response = response;
	}

	public final void run() {
		OptionListActivity.getProgressDialog(owner.owner.adapter.activity).dismiss();
		new ShowErrorRunnable(owner.owner.adapter.activity, response.result.message).run();
	}
}
