/*
 * Puts a ChangeUsernameLayout into BaseActivity's container and hands that layout its handler.
 */
package cn.zhui.client67308;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameLayout;

/** The screen that changes the username on the server. */
public class ChangeUsernameActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This must run first: it creates the container and the handler that this screen uses.
		super.onCreate(savedInstanceState);
		getContainer(this).addView(new ChangeUsernameLayout(this, this));
	}

	public static Handler getHandler(ChangeUsernameActivity activity) {
		return activity.handler;
	}
}
