/*
 * Shows the no-pictures message on the evaluation view; PicPickClickListener posts it to the
 * view's handler when there are no covers to pick pictures for.
 */
package unnamed;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.WeShopEvaluationView;

final class NoPicsRunnable implements Runnable {
	private PicPickClickListener listener;

	NoPicsRunnable(PicPickClickListener listener) {
		super();

		this.listener = listener;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(this.listener.view,
				WeShopEvaluationView.getActivity(this.listener.view),
				WeShopEvaluationView.getActivity(this.listener.view)
						.getString(R.string.weshop_evaluation_picnone));
	}
}
