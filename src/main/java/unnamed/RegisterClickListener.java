/*
 * Reads the four registration fields, each trimmed. When username and password are both non-empty
 * it starts a RegisterRunnable on a new thread. Phone and email may be empty and are passed on
 * unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client67308.RegActivity;

final class RegisterClickListener implements View.OnClickListener {
	/**
	 * RegisterRunnable reaches the activity through this field.
	 */
	final RegisterView owner;
	private EditText usernameInput;
	private EditText passwordInput;
	private EditText phoneInput;
	private EditText emailInput;

	RegisterClickListener(RegisterView owner, RegActivity activity,
			EditText usernameInput, EditText passwordInput, EditText phoneInput, EditText emailInput) {
		this.owner = owner;
		this.usernameInput = usernameInput;
		this.passwordInput = passwordInput;
		this.phoneInput = phoneInput;
		this.emailInput = emailInput;
	}

	@Override
	public final void onClick(View v) {
		String username = this.usernameInput.getText().toString().trim();
		String password = this.passwordInput.getText().toString().trim();
		String phone = this.phoneInput.getText().toString().trim();
		String email = this.emailInput.getText().toString().trim();
		if (username != null && password != null && !username.equals("")
				&& !password.equals("")) {
			// The request runs off the UI thread. Each qualifying tap starts its own thread,
			// because this listener does not block repeated taps.
			new Thread(new RegisterRunnable(this, username, password, phone, email)).start();
		}
	}
}
