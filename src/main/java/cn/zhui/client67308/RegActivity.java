/*
 * Shows the registration screen by adding a RegisterView, built with this activity, to the base
 * container.
 */
package cn.zhui.client67308;

import android.os.Bundle;

import unnamed.RegisterView;

/** The registration screen. */
public class RegActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getContainer(this).addView(new RegisterView(this, this));
	}
}
