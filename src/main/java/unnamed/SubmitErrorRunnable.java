/*
 * Shows the message of an exception thrown while submitting; SubmitRunnable posts it to the
 * evaluation view's handler from its catch block.
 */
package unnamed;

import cn.zhui.client67308.view.WeShopEvaluationView;

final class SubmitErrorRunnable implements Runnable {
	private SubmitRunnable task;
	private Exception error;

	SubmitErrorRunnable(SubmitRunnable task, Exception error) {
		super();

		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(this.task.listener.view,
				WeShopEvaluationView.getActivity(this.task.listener.view),
				this.error.getMessage());
	}
}
