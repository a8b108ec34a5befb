/*
 * Shows a password change message as a long toast on the activity reached through
 * task.owner.owner. It must run on the UI thread.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's answer to a password change. */
final class PasswordResultNotice implements Runnable {
	private PasswordChangeTask task;
	private String message;

	PasswordResultNotice(PasswordChangeTask task, String message) {
		this.task = task;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(task.owner.owner.activity, message, Toast.LENGTH_LONG).show();
	}
}
