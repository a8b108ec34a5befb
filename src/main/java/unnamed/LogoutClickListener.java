/*
 * Click handler that picks a dialog from the login string it was given. A non-empty string means a
 * session exists, and the dialog asks to confirm logout through LogoutConfirmListener. An empty
 * string offers login, registration or cancel through the three navigation listeners. Each of
 * those listeners reaches the activity through infoView.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client67308.R;
import cn.zhui.client67308.UserInfoActivity;

final class LogoutClickListener implements View.OnClickListener {
	final AccountInfoView infoView;
	private String loginStr;

	LogoutClickListener(AccountInfoView infoView, UserInfoActivity activity, String loginStr) {
		this.infoView = infoView;
		this.loginStr = loginStr;
	}

	public final void onClick(View v) {
		// loginStr must not be null, because equals is called on it.
		if (!this.loginStr.equals("")) {
			(new AlertDialog.Builder(this.infoView.activity))
					.setIcon(R.drawable.ic_dialog_alert)
					.setTitle(R.string.app_name)
					.setMessage(R.string.confirm_logout)
					.setPositiveButton(R.string.dialog_ok,
							new LogoutConfirmListener(this))
					.setNegativeButton(R.string.dialog_cancel,
							new LogoutCancelListener(this)).show();
		} else {
			(new AlertDialog.Builder(this.infoView.activity)).setIcon(
					R.drawable.ic_dialog_alert).setTitle(R.string.app_name)
					.setMessage(
							this.infoView.activity.getString(R.string.needlogin))
					.setPositiveButton(R.string.do_login,
							new LoginNavListener(this))
					.setNeutralButton(R.string.register_now,
							new RegisterNavListener(this))
					.setNegativeButton(R.string.cancel,
							new NavCancelListener(this)).show();
		}
	}
}
