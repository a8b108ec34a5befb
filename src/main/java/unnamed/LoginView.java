/*
 * Inflates the login layout into itself and hands both input fields to a LoginClickListener on the
 * login button. It then sets the activity header to the login label. The activity field is how the
 * listener and LoginRunnable later reach its preferences, handler and finish.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client67308.LoginActivity;
import cn.zhui.client67308.R;

public final class LoginView extends RelativeLayout {
	final LoginActivity activity;

	public LoginView(LoginActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.activity_login, this);

		EditText usernameInput = (EditText) findViewById(R.id.username);
		EditText passwordInput = (EditText) findViewById(R.id.password);		
		TextView loginBtn = (TextView) findViewById(R.id.loginBtn);
		loginBtn.setOnClickListener(new LoginClickListener(this, activity, usernameInput, passwordInput));
		
		this.activity.setHeader(getResources().getString(R.string.btnlabel_login), null);
	}
}
