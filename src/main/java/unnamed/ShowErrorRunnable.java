package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import cn.zhui.client67308.R;

/** Shows an error message with an OK button, unless the screen is closing. */
final class ShowErrorRunnable implements Runnable {
	private Activity activity;
	private String message;

	ShowErrorRunnable(Activity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	public final void run() {
		if (!activity.isFinishing()) {
			new AlertDialog.Builder(activity).setIcon(R.drawable.dialog_icon)
					.setTitle(R.string.dialog_title).setMessage(message)
					.setPositiveButton(R.string.confirm, null).show();
		}
	}
}
