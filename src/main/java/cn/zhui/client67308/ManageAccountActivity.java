package cn.zhui.client67308;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

/** The account management screen, opened from the options: its rows open the account screens. */
public class ManageAccountActivity extends BaseActivity {
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getContainer(this).addView(new ManageAccountView(this, this));
	}
}
