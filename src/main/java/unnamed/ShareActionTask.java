/*
 * Shows a loading dialog, fetches the ActionItem for a shared id from the server in the
 * background, then dismisses the dialog and opens the item.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

final class ShareActionTask extends AsyncTask<Object, Object, Object> {

	private LoadingDialog dialog = null;
	private Activity activity = null;

	public ShareActionTask(Activity activity) {
		this.activity = activity;
		// The dialog is shown as soon as the task is built, before execution, so construction
		// belongs on the UI thread.
		dialog = LoadingDialog.create(this.activity);
		dialog.show();
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchItem(params);
	}

	@Override
	protected void onPostExecute(Object result) {

		ActionItem item = (ActionItem) result;
		dialog.dismiss();
		if (item != null)
			ActionHandler.handle(activity, item, null);

	}

	private ActionItem fetchItem(Object... params) {
		ActionItem item = null;
		try {
			// The first parameter's toString becomes the AIID query value. Any failure, including
			// missing parameters, yields null, and onPostExecute then only dismisses the dialog.
			String aiid = params[0].toString();
			String url = Api.getBaseUrl(activity, "")
					+ "/content/Share2ActionItem." + Api.pageExtension
					+ "?AIID=" + aiid + Api.getCommonParams(activity);

			ActionItemParser parser = new ActionItemParser(HttpClient
					.request(activity, url, 0, true, false));
			item = parser.item;
		} catch (Exception e) {
		}
		return item;
	}

}
