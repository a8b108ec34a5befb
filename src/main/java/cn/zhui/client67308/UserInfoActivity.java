package cn.zhui.client67308;

import android.os.Bundle;

import unnamed.AccountInfoView;

/** The account info screen: the stored user name, and logging out or in. */
public class UserInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getContainer(this).addView(new AccountInfoView(this, this));
	}
}
