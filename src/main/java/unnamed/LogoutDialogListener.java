package unnamed;

import android.content.DialogInterface;

import cn.zhui.client67308.OptionListActivity;

final class LogoutDialogListener implements DialogInterface.OnClickListener {
	final FeedbackClickListener parent;

	LogoutDialogListener(FeedbackClickListener c) {
		this.parent = c;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		OptionListActivity.getProgressDialog(this.parent.owner.activity).show();
		new Thread(new LogoutTask(this)).start();
	}
}
