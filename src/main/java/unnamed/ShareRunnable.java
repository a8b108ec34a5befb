/*
 * Sends the share request on a worker thread and acts on the reply. It gathers the action item,
 * title, target type, image URL and description from the share activity, builds the share URL,
 * fetches it and stores the parsed result on the activity. On success it opens BaseActivity with
 * that result, dismisses the dialog and finishes the share screen. On a refusal it clears the
 * sharing flag and posts a message runnable. On an exception it dismisses the dialog, clears the
 * flag and posts the error. Posting through the handler keeps messages on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client67308.BaseActivity;
import cn.zhui.client67308.ShareActivity;

import java.net.URLEncoder;

final class ShareRunnable implements Runnable {
	/**
	 * The runnables posted from here reach the share activity through this field.
	 */
	final ShareItemClickListener owner;
	private int position;

	ShareRunnable(ShareItemClickListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void run() {
		try {
			// A run that finds the sharing flag set does nothing; the flag is cleared on failure
			// and error, while success finishes the screen. One run at a time checks and sets it.
			boolean idle;
			// Locking on the activity makes the check and the set a single step, so two threads
			// cannot both find the flag clear.
			synchronized (this.owner.activity) {
				idle = !ShareActivity.isSharing(this.owner.activity);
				ShareActivity.setSharing(this.owner.activity, true);
			}
			if (idle) {
				ShareActivity activity = this.owner.activity;
				Context context = this.owner.activity.getBaseContext();
				String actionItem = ShareActivity.getActionItem(this.owner.activity).serialize();
				String title = ShareActivity.getShareTitle(this.owner.activity);
				int shareType = ((ShareTarget) ShareActivity.getTargets(this.owner.activity).get(this.position)).type;
				String imgUrl = ShareActivity.getImageUrl(this.owner.activity);
				String description = ShareActivity.getDescription(this.owner.activity);

				StringBuilder sb = new StringBuilder();
				sb.append(Api.getBaseUrl(context, ""));
				sb.append("/content/share2aiidnew.").append(Api.pageExtension);
				sb.append("?ActionItem=").append(URLEncoder.encode(actionItem));
				sb.append("&title=").append(URLEncoder.encode(title));
				// The target type is sent as a plain integer, while each free-text value is
				// URL-encoded.
				sb.append("&sharetype=").append(shareType);
				sb.append("&imgurl=").append(URLEncoder.encode(imgUrl));
				sb.append("&description=").append(URLEncoder.encode(description));
				sb.append(Api.getCommonParams(context));

				String requestUrl = sb.toString();
				String reply = HttpClient.fetch(context, requestUrl, 0, true, false);
				
				// The result is stored on the activity so that ShareRefusedRunnable can read its
				// status message later on the UI thread.
				ShareActivity.setShareResult(activity, new ShareResult(reply));
				
				if (ShareActivity.getShareResult(this.owner.activity).status.success) {
					Intent intent = new Intent(this.owner.activity.getBaseContext(), BaseActivity.class);
					ActionItem item = new ActionItem();
					// An otherwise empty ActionItem of kind FORM goes with the share result and
					// target type as extras.
					item.actionType = ActionHandler.FORM;
					intent.putExtra("ActionItem", item);
					intent.putExtra("ApiFormShowList",
							ShareActivity.getShareResult(this.owner.activity));
					
					// The type is read again for this position, the same value that was sent as
					// sharetype.
					intent.putExtra("ShareType",
							((ShareTarget) ShareActivity.getTargets(this.owner.activity).get(this.position)).type);
					
					this.owner.activity.startActivity(intent);
					ShareActivity.getLoadingDialog(this.owner.activity).dismiss();
					this.owner.activity.finish();
					
				} else {
					// Clearing the flag lets a later tap start a new share.
					ShareActivity.setSharing(this.owner.activity, false);
					ShareActivity.getHandler(this.owner.activity).post(new ShareRefusedRunnable(this));
				}
			}
		} catch (Exception e) {
			ShareActivity.getLoadingDialog(this.owner.activity).dismiss();
			// Clearing the flag here too means a failed attempt does not block later shares.
			ShareActivity.setSharing(this.owner.activity, false);
			ShareActivity.getHandler(this.owner.activity).post(new ShareErrorRunnable(this, e));
			e.printStackTrace();
		}
	}
}
