package unnamed;

import android.widget.Toast;

/** Shows why a login request could not be sent. */
final class LoginErrorRunnable implements Runnable {
	private LoginRunnable owner;
	private Exception error;

	LoginErrorRunnable(LoginRunnable owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	public final void run() {
		Toast.makeText(owner.owner.view.activity, String.valueOf(error.getMessage()),
				Toast.LENGTH_LONG).show();
	}
}
