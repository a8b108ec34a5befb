package unnamed;

import android.widget.Toast;

/** Shows why a password change could not be sent. */
final class PasswordErrorNotice implements Runnable {
	private PasswordChangeTask task;
	private Exception error;

	PasswordErrorNotice(PasswordChangeTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		Toast.makeText(task.owner.owner.activity, String.valueOf(error.getMessage()),
				Toast.LENGTH_LONG).show();
	}
}
