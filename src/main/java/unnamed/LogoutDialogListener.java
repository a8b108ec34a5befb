/*
 * Positive-button handler for the logout dialog: it shows OptionListActivity's progress dialog,
 * then runs LogoutTask on a new thread, which posts its outcome back to the activity's handler.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client67308.OptionListActivity;

final class LogoutDialogListener implements DialogInterface.OnClickListener {
	final LogoutOptionClickListener parent;

	LogoutDialogListener(LogoutOptionClickListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		OptionListActivity.getProgressDialog(this.parent.owner.activity).show();
		new Thread(new LogoutTask(this)).start();
	}
}
