package unnamed;

import android.app.Activity;

/**
 * Background thread that fetches an action result, then posts one of three outcomes to the main
 * handler depending on how many items come back.
 */
final class ResultFetcher extends Thread {
	final Activity activity;
	final ActionItem request;
	private LoadingDialog dialog;
	private String suffix;
	final InnerItem inner;
	private FilePart[] parts;

	ResultFetcher(FilePart[] parts, Activity activity, ActionItem request,
		String suffix, InnerItem inner, LoadingDialog dialog) {
		this.parts = parts;
		this.activity = activity;
		this.request = request;
		this.suffix = suffix;
		this.inner = inner;
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		ActionItemEntry result = null;
		try {
			String reply = null;
			// With no parts the fields go in a GET query string; otherwise the same fields go in
			// a POST body alongside the parts.
			if(parts == null) {
				String extra = request.extraParams + suffix;
				String url = Api.getBaseUrl(activity, request.host) +
					"/action/Result." + Api.pageExtension + "?ActionID=" + request.actionId +
					"&ZID=" + request.zid +
					Api.getCommonParams(activity);
				if(request.sourceId != null) url += "&SourceID=" + request.sourceId;
				String locator = extra != null ? url + extra : url;
				reply = HttpClient.fetch(activity, locator, request.cacheTime, false,
					true);
				result = new ActionItemEntry(reply);
			} else {
				String extra = request.extraParams + suffix;
				String locator = Api.getBaseUrl(activity, request.host) +
					"/action/Result." + Api.pageExtension;
				String query = "ActionID=" + request.actionId +
					"&ZID=" + request.zid +
					Api.getCommonParams(activity);
				if(request.sourceId != null) query += "&SourceID=" + request.sourceId;
				if(extra != null) query += extra;
				reply = HttpClient.post(activity, locator, query, parts);
				result = new ActionItemEntry(reply);
			}

			// More than one item runs the action that shows them together, exactly one is opened
			// directly, and none posts the empty-result runnable.
			if(result.list.size() > 1) {
				ActionHandler.handler.post(new OpenResultListRunnable(this, result));
			} else if(result.list.size() == 1) {
				ActionItem target = (ActionItem)result.list.get(0);
				ActionHandler.handler.post(new OpenResultRunnable(this, target));
			} else {
				ActionHandler.handler.post(new EmptyResultRunnable(this,
					result));
			}
		} catch(Exception e) {
			dialog.dismiss();
			ActionHandler.showError(activity, e.getMessage(), null);
		}
		dialog.dismiss();
	}
}
