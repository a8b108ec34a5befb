/*
 * CartAddTask posts this after a successful add with a positive cart count. It confirms with a
 * toast, then shows the page's cart count text with the new count and stores that count app-wide.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client67308.MyApplication;
import cn.zhui.client67308.R;
import cn.zhui.client67308.view.WeShopDetailPageView;

final class CartAddSuccessRunnable implements Runnable {
	private CartAddTask task;
	private CartAddResult result;

	CartAddSuccessRunnable(CartAddTask task, CartAddResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopDetailPageView.getHostActivity(task.clickListener.detailView), WeShopDetailPageView.getHostActivity(task.clickListener.detailView).getResources().getString(R.string.cart_added), Toast.LENGTH_SHORT).show();
		WeShopDetailPageView.getCartCountText(task.clickListener.detailView).setVisibility(View.VISIBLE);
		// Concatenating with "" turns the int into text, e.g. a count of 3 shows "3".
		WeShopDetailPageView.getCartCountText(task.clickListener.detailView).setText("" + result.count);
		// The count is also kept in a static field of the application class, not only in the
		// page's text view.
		MyApplication.cartCount = result.count;
	}
}
