/*
 * Sends an order dispute message in the background. It builds the WsOrderArgue URL from the
 * order's query string, the URL-encoded message and the common params, then reads StatusInfo into
 * a LoadResult. On success it sets result 60235 and finishes. On failure it toasts the server's
 * message, and on an exception it shows an error through ActionHandler.
 */
package unnamed;

import cn.zhui.client67308.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask implements Runnable {
	private ArgueSubmitClickListener listener;
	
	ArgueSubmitTask(ArgueSubmitClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		try {
			WeShopArgueActivity activity = this.listener.activity;
			
			String orderQuery = WeShopArgueActivity.getOrder(this.listener.activity).queryString;
			String message = WeShopArgueActivity.getMessageEdit(this.listener.activity).getText()
					.toString();
			// Example: the message "late delivery" is encoded as late+delivery before it follows
			// &msg=.
			String url = Api.getBaseUrl(activity, "")
					+ "/weshop/order/WsOrderArgue." + Api.pageExtension + "?"
					+ orderQuery + "&msg=" + URLEncoder.encode(message)
					+ Api.getCommonParams(activity);
			LoadResult result = new LoadResult(HttpClient
					.request(activity, url, 0, true, false)
					.getField("StatusInfo"));
			WeShopArgueActivity.getProgressDialog(this.listener.activity).dismiss();
			if (!result.success) {
				// Toasts must run on the UI thread, so the failure message is posted through
				// ActionHandler's handler.
				ActionHandler.handler.post(new ToastRunnable(this.listener.activity, result.message));
			} else {
				this.listener.activity.setResult(60235);
				this.listener.activity.finish();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			WeShopArgueActivity.getProgressDialog(this.listener.activity).dismiss();
			ActionHandler.showError(this.listener.activity, ex.getMessage(), null);
		}
	}
}
