/*
 * Shows a long toast with the refused login's status message, on the activity reached through the
 * owner chain.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's reason for a refused login. */
final class LoginFailRunnable implements Runnable {
	private LoginRunnable owner;
	private ApiResult result;

	LoginFailRunnable(LoginRunnable owner, ApiResult result) {
		this.owner = owner;
		this.result = result;
	}

	public final void run() {
		Toast.makeText(owner.owner.view.activity, result.status.message, Toast.LENGTH_LONG).show();
	}
}
