/*
 * Fetches the update endpoint and parses the reply, then posts a success, failure or error
 * runnable to the option list activity's handler. On success it builds a message with the current
 * version name, the new version and its notes, each after a full-width colon. The message goes to
 * the success runnable together with the download url.
 */
package unnamed;

import cn.zhui.client67308.OptionListActivity;
import cn.zhui.client67308.R;

final class UpdateCheckRunnable implements Runnable {
	final UpdateClickListener owner;

	UpdateCheckRunnable(UpdateClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			OptionListActivity activity = owner.adapter.activity;
			String url = Api.getBaseUrl(activity, "") +
				"/utility/Update." + Api.pageExtension + "?" +
				Api.getCommonParams(activity);
			// Cache time 0 is passed so the check asks the server each time rather than reusing a
			// stored reply.
			String data = HttpClient.fetch(activity, url, 0,
				true, true);
			UpdateResponse response = new UpdateResponse(data);
			if(response.result.success) {
				String message = activity.getString(R.string.version_label) +
					"\uff1a" + activity.getString(R.string.version_name) + "\n" +
					activity.getString(R.string.new_version_label) + "\uff1a" +
					response.version + "\n" +
					activity.getString(R.string.update_notes_label) + "\uff1a" +
					response.description;
				owner.adapter.activity.handler.post(new UpdateSuccessRunnable(this, message, response.downloadUrl));
			} else {
				owner.adapter.activity.handler.post(new UpdateFailureRunnable(this, response));
			}
		} catch(Exception e) {
			// Exceptions from the fetch or the parsing are reported through the handler too, so no
			// view is touched on this thread.
			owner.adapter.activity.handler.post(new UpdateErrorRunnable(this, e));
		}
	}
}
