/*
 * Answers a tap on the logout row with a confirm dialog on the adapter's activity. Confirm hands
 * this listener, and with it the owner adapter, to LogoutDialogListener; cancel has a null
 * listener, so the dialog just closes.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client67308.R;

/** The logout row: asks, then logs out of the shop (LogoutDialogListener). */
final class LogoutOptionClickListener implements View.OnClickListener {
	final OptionListAdapter owner;

	LogoutOptionClickListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		new AlertDialog.Builder(owner.activity).setIcon(R.drawable.dialog_icon)
				.setTitle(R.string.option_logout).setMessage(R.string.confirm_logout)
				.setPositiveButton(R.string.confirm, new LogoutDialogListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
