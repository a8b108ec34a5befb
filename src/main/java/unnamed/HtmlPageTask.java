package unnamed;

import android.os.AsyncTask;

import cn.zhui.client67308.HtmlModeActivity;

/**
 * Loads the HTML-mode page of the action, then shows it: the buttons and the page, and the start
 * image, which fades after 3 s. After an error the start image fades at once, and back leaves.
 */
public final class HtmlPageTask extends AsyncTask<Void, Void, HtmlPage> {
	private HtmlModeActivity activity;
	private ActionItem item;
	private Exception error;

	public HtmlPageTask(HtmlModeActivity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	protected HtmlPage doInBackground(Void... params) {
		try {
			return new HtmlPage(activity, HttpClient.request(activity, Api.getBaseUrl(activity, "")
					+ "/content/HtmlMode." + Api.pageExtension + "?ActionID=" + item.actionId
					+ Api.getCommonParams(activity), 0, false, true));
		} catch (Exception e) {
			error = e;
			return null;
		}
	}

	@Override
	protected void onPostExecute(HtmlPage page) {
		if (page == null || !page.status.success) {
			ActionHandler.showError(activity, page == null ? error.getMessage() : page.status.message,
					null);
			activity.handler.post(HtmlModeActivity.getHideRunnable(activity));
			HtmlModeActivity.getBackButton(activity).setOnClickListener(activity);
			return;
		}
		activity.pageInfo = page;
		new HtmlPanel(page);
		activity.webView.loadUrl(page.url.startsWith("http") ? page.url
				: Api.getBaseUrl(activity, "") + page.url);
		if (!page.imageUrl.equals("")) {
			new StartImageLoadTask(activity, activity, HtmlModeActivity.getSplashView(activity), page.links)
					.execute(Api.imageUrl(activity, page.imageUrl, 240, 320));
		}
		activity.handler.postDelayed(HtmlModeActivity.getHideRunnable(activity), 3000);
	}
}
