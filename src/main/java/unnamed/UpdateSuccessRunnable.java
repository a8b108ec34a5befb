/*
 * Runnable for an available update: it closes the progress dialog and shows an update dialog whose
 * download button hands the URL to DownloadConfirmListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client67308.OptionListActivity;
import cn.zhui.client67308.R;

/** Shows the current and the new version with the notes, and offers the download. */
final class UpdateSuccessRunnable implements Runnable {
	private UpdateCheckRunnable owner;
	private String message;
	private String url;

	UpdateSuccessRunnable(UpdateCheckRunnable owner, String message, String url) {
		this.owner = owner;
		this.message = message;
		this.url = url;
	}

	public final void run() {
		OptionListActivity activity = owner.owner.adapter.activity;
		OptionListActivity.getProgressDialog(activity).dismiss();
		// A null listener on the cancel button lets the dialog close with no further action.
		new AlertDialog.Builder(activity).setIcon(R.drawable.dialog_icon)
				.setTitle(R.string.update_title).setMessage(message)
				.setPositiveButton(R.string.download_update, new DownloadConfirmListener(activity, url))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
