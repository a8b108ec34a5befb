/*
 * Requests the payment details of the action's order on a worker thread. On the UI thread it hands
 * them to WeShopPayActivity.showOrder or shows the error.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client67308.WeShopPayActivity;

/** Asks the server for the order to pay (/pay/PayGet for the order), then shows it. */
public final class OrderPayTask extends AsyncTask<Void, Void, PayResponse> {
	private WeShopPayActivity activity;
	private ActionItem item;
	private String error;

	public OrderPayTask(WeShopPayActivity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	protected PayResponse doInBackground(Void... params) {
		try {
			// The query carries the item's action id, source id, zid and UI control, plus
			// PayType=1, followed by the common parameters.
			PayResponse response = new PayResponse(HttpClient.fetch(activity, Api.getBaseUrl(activity, "")
					+ "/pay/PayGet." + Api.pageExtension + "?ActionID=" + item.actionId + "&SourceID="
					+ item.sourceId + "&ZID=" + item.zid + "&PayType=1&UIControl=" + item.uiControl
					+ Api.getCommonParams(activity), 0, false, false));
			error = response.status.message;
			// A failed status returns null, so onPostExecute takes the error path with the
			// server's message.
			return response.status.success ? response : null;
		} catch (Exception e) {
			error = e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(PayResponse response) {
		if (response == null) {
			ActionHandler.showError(activity, error, null);
		} else {
			WeShopPayActivity.showOrder(activity, response);
		}
	}
}
