/*
 * Reads the trimmed username and password from the login form. When both are non-empty it starts a
 * LoginRunnable on a new thread, which keeps the network request off the UI thread; otherwise the
 * tap does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client67308.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
	/**
	 * LoginRunnable reaches the activity through this field.
	 */
	final LoginView view;
	private EditText usernameInput;
	private EditText passwordInput;

	LoginClickListener(LoginView view, LoginActivity activity, EditText usernameInput, EditText passwordInput) {
		this.view = view;
		this.usernameInput = usernameInput;
		this.passwordInput = passwordInput;
	}

	@Override
	public final void onClick(View v) {
		String username = this.usernameInput.getText().toString().trim();
		String password = this.passwordInput.getText().toString().trim();

		if (username != null && password != null && !username.equals("")
				&& !password.equals("")) {
			new Thread(new LoginRunnable(this, username, password)).start();
		}
	}
}
