/*
 * Dialog button handler for a user who is not logged in: it opens RegActivity with isExtends true
 * and finishes the activity behind the account view, the same way LoginNavListener does for login.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client67308.RegActivity;

final class RegisterNavListener implements DialogInterface.OnClickListener {
	private LogoutClickListener parent;

	RegisterNavListener(LogoutClickListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(parent.infoView.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		this.parent.infoView.activity.startActivity(intent);
		this.parent.infoView.activity.finish();
	}
}
