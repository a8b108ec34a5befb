/*
 * Shows the login screen by adding a LoginView to the base container; getHandler gives other
 * classes the handler this activity inherits.
 */
package cn.zhui.client67308;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginView;

/** The user name and password login screen. */
public class LoginActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getContainer(this).addView(new LoginView(this, this));
	}

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}
}
