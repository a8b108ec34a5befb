/*
 * Dialog button handler that opens ManageAccountActivity with isExtends true. Unlike the login and
 * register navigation listeners, it does not finish the current activity, so going back returns to
 * it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client67308.ManageAccountActivity;

final class ManageAccountDialogListener implements
		DialogInterface.OnClickListener {
	private ManageAccountClickListener parent;

	ManageAccountDialogListener(ManageAccountClickListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(this.parent.owner.activity,
				ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		this.parent.owner.activity.startActivity(intent);
	}
}
