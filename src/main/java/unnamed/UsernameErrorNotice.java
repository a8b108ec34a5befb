package unnamed;

import android.widget.Toast;

/** Shows why a user name change could not be sent. */
final class UsernameErrorNotice implements Runnable {
	private UsernameChangeTask task;
	private Exception error;

	UsernameErrorNotice(UsernameChangeTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		Toast.makeText(task.owner.owner.activity, String.valueOf(error.getMessage()),
				Toast.LENGTH_LONG).show();
	}
}
