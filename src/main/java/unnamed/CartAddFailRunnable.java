/*
 * Shows the server's status message as a short toast when an add-to-cart reply comes back without
 * success; CartAddTask posts it through the page's UI handler.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client67308.view.WeShopDetailPageView;

final class CartAddFailRunnable implements Runnable {
	private CartAddTask task;
	private CartAddResult result;

	CartAddFailRunnable(CartAddTask task, CartAddResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopDetailPageView.getHostActivity(task.clickListener.detailView), result.status.message, Toast.LENGTH_SHORT).show();
	}
}
