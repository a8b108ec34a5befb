/*
 * The request runs on a worker thread, and the page is updated on the main thread in
 * onPostExecute; the error field carries the message between the two steps.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client67308.view.WeShopDetailPageView;

/** Loads an item's detail (the action's sourceId), then shows it, or the error. */
public final class DetailTask extends AsyncTask<Void, Void, DetailSource> {
	private WeShopDetailPageView view;
	private ActionItem item;
	private String error;

	public DetailTask(WeShopDetailPageView view, ActionItem item) {
		this.view = view;
		this.item = item;
	}

	@Override
	protected DetailSource doInBackground(Void... params) {
		try {
			DetailSource detail = new DetailSource(HttpClient.request(
					WeShopDetailPageView.getHostActivity(view), Api.getBaseUrl(
					WeShopDetailPageView.getHostActivity(view), "") + "/weshop/item/WsItemDetail."
					+ Api.pageExtension + "?ItemID=" + item.sourceId
					+ Api.getCommonParams(WeShopDetailPageView.getHostActivity(view)), 0, true, false));
			// The status message is kept even on success, but it is only shown when the task
			// returns null.
			error = detail.status.message;
			return detail.status.success ? detail : null;
		} catch (Exception e) {
			// Any failure to fetch or parse the reply lands here, and the exception's message goes
			// to the error dialog.
			error = e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(DetailSource detail) {
		if (detail == null) {
			ActionHandler.showError(WeShopDetailPageView.getHostActivity(view), error, null);
		} else {
			WeShopDetailPageView.show(view, detail);
		}
	}
}
