/*
 * UI-thread step that LogoutTask posts after a successful server logout. It marks the app as
 * logged out, returns result 10099 with the isFromUserInfo flag in the result intent, toasts the
 * success text, finishes, and dismisses the progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client67308.MyApplication;
import cn.zhui.client67308.OptionListActivity;
import cn.zhui.client67308.R;

final class LogoutSuccessRunnable implements Runnable {
	private LogoutTask parent;
	LogoutSuccessRunnable(LogoutTask logoutTask) {
		this.parent = logoutTask;
	}

	public final void run() {
		// The app-wide flag is cleared before finishing, so screens shown afterwards see the
		// logged-out state.
		MyApplication.loggedIn = false;
		Intent intent = new Intent();
		intent.putExtra("isFromUserInfo", this.parent.parent.parent.owner.activity.isFromUserInfo);
		this.parent.parent.parent.owner.activity.setResult(10099, intent);
		Toast.makeText(this.parent.parent.parent.owner.activity,
				this.parent.parent.parent.owner.activity.getString(R.string.loginoutok),
				Toast.LENGTH_SHORT).show();
		this.parent.parent.parent.owner.activity.finish();
		OptionListActivity.getProgressDialog(this.parent.parent.parent.owner.activity).dismiss();
	}
}
