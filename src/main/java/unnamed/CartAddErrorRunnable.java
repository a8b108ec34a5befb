package unnamed;

import android.widget.Toast;

import cn.zhui.client67308.view.WeShopDetailPageView;

final class CartAddErrorRunnable implements Runnable {
	private CartAddTask task;
	private Exception error;

	CartAddErrorRunnable(CartAddTask task, Exception e) {
		this.task = task;
		error = e;
	}

	@Override
	public final void run() {
		// Shows the message of the exception caught while adding to the cart, or its kind when it
		// has no message.
		Toast.makeText(WeShopDetailPageView.getHostActivity(task.clickListener.detailView), error.getMessage() != null ? error.getMessage() : error.toString(), Toast.LENGTH_SHORT).show();
	}
}
