/*
 * Answers a tap on the manage-account row with a confirm dialog on the adapter's activity. Confirm
 * hands this listener, and with it the owner adapter, to ManageAccountDialogListener; cancel has a
 * null listener, so the dialog just closes.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client67308.R;

/** The manage-account row: asks, then opens the account management screen. */
final class ManageAccountClickListener implements View.OnClickListener {
	final OptionListAdapter owner;

	ManageAccountClickListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		new AlertDialog.Builder(owner.activity).setIcon(R.drawable.dialog_icon)
				.setTitle(R.string.option_account).setMessage(R.string.manage_account_prompt)
				.setPositiveButton(R.string.confirm, new ManageAccountDialogListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
