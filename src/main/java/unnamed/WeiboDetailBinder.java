/*
 * Runs with a loaded detail or an error message. On success it shows page 1 or appends a later
 * page through the holder; otherwise it closes the loading dialog and offers a retry button that
 * reruns the loader.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.WeiboDetailPageView;

/** Shows a loaded page of the detail, or why it failed with a Retry that loads it again. */
final class WeiboDetailBinder implements Runnable, DialogInterface.OnClickListener {
	private WeiboDetailLoader loader;
	private WeiboDetail detail;
	private String message;

	WeiboDetailBinder(WeiboDetailLoader loader, WeiboDetail detail, String message) {
		this.loader = loader;
		this.detail = detail;
		this.message = message;
	}

	@Override
	public final void run() {
		// Cleared before either branch, so a failed load does not leave the flag set.
		loader.holder.loading = false;
		// A null detail counts as a failure, and the message is what the dialog shows.
		if (detail != null && detail.status.success) {
			if (loader.page == 1) {
				loader.holder.show(detail);
			} else {
				loader.holder.addPage(detail);
			}
			return;
		}
		WeiboDetailPageView.getLoadingDialog(loader.holder.view).dismiss();
		new AlertDialog.Builder(loader.holder.activity).setIcon(R.drawable.warn).setMessage(message)
				.setNeutralButton(R.string.string540, this).show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		WeiboDetailPageView.getLoadingDialog(loader.holder.view).show();
		// Retry shows the loading dialog again and runs the same loader on a new thread.
		new Thread(loader).start();
	}
}
