/*
 * Puts a ChangePasswordLayout into BaseActivity's container and hands that layout its handler.
 */
package cn.zhui.client67308;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordLayout;

/** The screen that changes the password on the server. */
public class ChangePasswordActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This must run first: it creates the container and the handler that this screen uses.
		super.onCreate(savedInstanceState);
		getContainer(this).addView(new ChangePasswordLayout(this, this));
	}

	public static Handler getHandler(ChangePasswordActivity activity) {
		return activity.handler;
	}
}
