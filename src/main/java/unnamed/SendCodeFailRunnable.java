/*
 * Shows the server's status message on the login view when sending the code fails;
 * SendCodeRunnable posts it to the view's handler.
 */
package unnamed;

import cn.zhui.client67308.view.WeShopLoginView;

final class SendCodeFailRunnable implements Runnable {
	private SendCodeRunnable task;
	private LoadResult result;

	SendCodeFailRunnable(SendCodeRunnable task,
			LoadResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopLoginView.showMessage(this.task.listener.view,
				WeShopLoginView.getActivity(this.task.listener.view),
				this.result.message);
	}
}
