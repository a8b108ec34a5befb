/*
 * Fetches the reader's current content page and its page number, then hands the title, HTML and
 * next ID to the UI thread. Failures are reported here, and nothing is posted for them.
 */
package unnamed;

import cn.zhui.client67308.view.ContentShowView;

import java.net.URLEncoder;

/** Loads the reader's current content page from the server, then shows it, or the error. */
public final class ContentLoadRunnable implements Runnable {
	final ContentShowView view;

	public ContentLoadRunnable(ContentShowView view) {
		this.view = view;
	}

	/**
	 * Blocks on the request, so it has to run off the UI thread; the result reaches the view only
	 * through its handler.
	 */
	public final void run() {
		try {
			ServerReply reply = HttpClient.request(view.context, Api.getBaseUrl(view.context, "")
					+ "/content/Show." + Api.pageExtension + "?ContentID="
					+ URLEncoder.encode(view.currentId()) + "&Page=" + view.currentPage
					+ Api.getCommonParams(view.context), 0, false, true);
			LoadResult status = new LoadResult(reply.getField("StatusInfo"));
			// A failed status is reported and the view is not updated.
			if (!status.success) {
				ActionHandler.showError(view.context, status.message, status);
				return;
			}
			view.context.handler.post(new ContentShownRunnable(view, reply.root.optString("Title"),
					reply.root.optString("Html"), reply.root.optString("NextID")));
		} catch (Exception e) {
			ActionHandler.showError(view.context, e.getMessage(), null);
		}
	}
}
