/*
 * UI-thread step that LogoutTask posts when the server rejects the logout or the request throws.
 * It toasts the logout-failed text and dismisses the progress dialog without changing the login
 * state.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client67308.OptionListActivity;
import cn.zhui.client67308.R;

final class LogoutFailRunnable implements Runnable {
	private LogoutTask parent;

	LogoutFailRunnable(LogoutTask logoutTask) {
		this.parent = logoutTask;
	}

	public final void run() {
		Toast.makeText(this.parent.parent.parent.owner.activity,
				this.parent.parent.parent.owner.activity.getString(R.string.loginoutfail),
				Toast.LENGTH_SHORT).show();
		OptionListActivity.getProgressDialog(this.parent.parent.parent.owner.activity).dismiss();
	}
}
