/*
 * Turns a tap on one of the four account management rows into the matching screen: change
 * username, change password, login for switching account, or user info. Every launch carries an
 * isExtends extra set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client67308.ChangePasswordActivity;
import cn.zhui.client67308.ChangeUsernameActivity;
import cn.zhui.client67308.LoginActivity;
import cn.zhui.client67308.ManageAccountActivity;
import cn.zhui.client67308.UserInfoActivity;

final class ManageAccountItemListener implements AdapterView.OnItemClickListener {
	private ManageAccountView owner;

	ManageAccountItemListener(ManageAccountView owner,
		ManageAccountActivity activity) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// Positions 0 to 3 match the order of the four labels that ManageAccountView puts in the
		// list.
		switch(position) {
			case 0:
				intent.setClass(owner.activity, ChangeUsernameActivity.class);
				break;
			case 1:
				intent.setClass(owner.activity, ChangePasswordActivity.class);
				break;
			case 2:
				intent.setClass(owner.activity, LoginActivity.class);
				break;
			case 3:
				intent.setClass(owner.activity, UserInfoActivity.class);
				break;
		}
		intent.putExtra("isExtends", true);
		owner.activity.startActivity(intent);
	}
}
