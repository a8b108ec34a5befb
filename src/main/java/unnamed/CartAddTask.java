/*
 * Adds the chosen item, SKU and quantity to the cart on a worker thread started by
 * DetailAddCartClickListener. After a login check it shows the progress dialog, requests the
 * cart-add page and parses the reply into a CartAddResult. It then posts a success, failure or
 * error runnable to the page's UI handler, which updates the screen.
 */
package unnamed;

import android.os.Looper;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.view.WeShopDetailPageView;

final class CartAddTask implements Runnable {
	final DetailAddCartClickListener clickListener;

	CartAddTask(DetailAddCartClickListener listener) {
		clickListener = listener;
	}

	@Override
	public final void run() {
		CartAddResult result;
		try {
			// Looper.prepare gives this worker thread a message queue. Looper.loop below runs what
			// is due on that queue, then returns, since the queue is quit first.
			Looper.prepare();
			if(WeShopDetailPageView.checkLogin(clickListener.detailView)) {
				WeShopDetailPageView.getProgressDialog(clickListener.detailView).show();
				BaseActivity activity = WeShopDetailPageView.getHostActivity(clickListener.detailView);
				long itemId = WeShopDetailPageView.getItemId(clickListener.detailView);
				long skuId = WeShopDetailPageView.getSkuId(clickListener.detailView);
				int num = WeShopDetailPageView.getQuantityPicker(clickListener.detailView).getValue();
				
				// The query carries the item ID, SKU ID and quantity picked on the page, then the
				// common parameters, e.g. item 5, SKU 9 and quantity 2 give
				// ?ItemID=5&SkuId=9&Num=2 followed by those parameters.
				String url = Api.getBaseUrl(activity, "") + "/weshop/order/WsShopCartAdd." + Api.pageExtension + "?ItemID=" + itemId + "&SkuId=" + skuId + "&Num=" + num + Api.getCommonParams(activity);
				result = new CartAddResult(HttpClient.request(activity, url, 0, true, false));
				if(result.status.success) {
					// A success with a count of zero or less posts nothing, so no toast shows and
					// the count text stays as it was.
					if(result.count > 0)
						WeShopDetailPageView.getUiHandler(clickListener.detailView).post(new CartAddSuccessRunnable(this, result));
				} else {
					WeShopDetailPageView.getUiHandler(clickListener.detailView).post(new CartAddFailRunnable(this, result));
				}
			}
			// The dialog is dismissed whether or not the login check passed.
			WeShopDetailPageView.getProgressDialog(clickListener.detailView).dismiss();
			Looper.myLooper().quitSafely();
			Looper.loop();
		} catch (Exception e) {
			e.printStackTrace();
			WeShopDetailPageView.getProgressDialog(clickListener.detailView).dismiss();
			WeShopDetailPageView.getUiHandler(clickListener.detailView).post(new CartAddErrorRunnable(this, e));
		}
	}
}
