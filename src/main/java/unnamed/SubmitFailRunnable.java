/*
 * Shows the server's status message when the submission is refused; SubmitRunnable posts it to the
 * evaluation view's handler when the reply's StatusInfo reports failure.
 */
package unnamed;

import cn.zhui.client67308.view.WeShopEvaluationView;

final class SubmitFailRunnable implements Runnable {
	private SubmitRunnable task;
	private LoadResult result;

	SubmitFailRunnable(SubmitRunnable task,
			LoadResult result) {
		super();

		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(this.task.listener.view,
				WeShopEvaluationView.getActivity(this.task.listener.view),
				this.result.message);
	}
}
