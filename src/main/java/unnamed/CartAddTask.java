package unnamed;

import android.os.Looper;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.view.WeShopDetailPageView;

final class CartAddTask implements Runnable {
	final DetailExpandClickListener expandClick;

	CartAddTask(DetailExpandClickListener listener) {
		expandClick = listener;
	}

	@Override
	public final void run() {
		CartAddResult result;
		try {
			// Looper.prepare gives this worker thread a message queue. Looper.loop below runs what
			// is due on that queue, then returns, since the queue is quit first.
			Looper.prepare();
			if(WeShopDetailPageView.checkLogin(expandClick.detailView)) {
				WeShopDetailPageView.getProgressDialog(expandClick.detailView).show();
				BaseActivity activity = WeShopDetailPageView.getHostActivity(expandClick.detailView);
				long itemId = WeShopDetailPageView.getItemId(expandClick.detailView);
				long skuId = WeShopDetailPageView.getSkuId(expandClick.detailView);
				int num = WeShopDetailPageView.getQuantityPicker(expandClick.detailView).getValue();
				
				// Query values are appended unencoded; the ids and the quantity are numbers.
				String url = Api.getBaseUrl(activity, "") + "/weshop/order/WsShopCartAdd." + Api.pageExtension + "?ItemID=" + itemId + "&SkuId=" + skuId + "&Num=" + num + Api.getCommonParams(activity);
				result = new CartAddResult(HttpClient.request(activity, url, 0, true, false));
				if(result.status.success) {
					// On success with a count of zero or less, nothing is posted and the cart
					// badge stays as it was.
					if(result.count > 0)
						WeShopDetailPageView.getUiHandler(expandClick.detailView).post(new CartAddSuccessRunnable(this, result));
				} else {
					WeShopDetailPageView.getUiHandler(expandClick.detailView).post(new CartAddFailRunnable(this, result));
				}
			}
			WeShopDetailPageView.getProgressDialog(expandClick.detailView).dismiss();
			Looper.myLooper().quitSafely();
			Looper.loop();
		} catch (Exception e) {
			e.printStackTrace();
			// On any failure the dialog is closed and the error is shown on the UI thread.
			// Looper.loop is not reached.
			WeShopDetailPageView.getProgressDialog(expandClick.detailView).dismiss();
			WeShopDetailPageView.getUiHandler(expandClick.detailView).post(new CartAddErrorRunnable(this, e));
		}
	}
}
