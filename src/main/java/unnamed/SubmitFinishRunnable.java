/*
 * Completes a successful submission on the handler's thread: it shows the success toast, sets
 * result code 60235 and closes the evaluation activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.WeShopEvaluationView;

final class SubmitFinishRunnable implements Runnable {
	private SubmitRunnable task;

	SubmitFinishRunnable(SubmitRunnable task) {
		super();

		this.task = task;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopEvaluationView.getActivity(this.task.listener.view),
				R.string.weshop_finish_succeed, Toast.LENGTH_SHORT).show();

		// The result is set before finish so that it reaches the activity that started this one.
		WeShopEvaluationView.getActivity(this.task.listener.view).setResult(
				60235);
		WeShopEvaluationView.getActivity(this.task.listener.view).finish();
	}
}
