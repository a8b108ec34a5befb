/*
 * Dialog button handler that closes the dialog and finishes PaylistActivity with the action item's
 * uiControl as the result code, the same code PaylistHandler returns on its {9000} branch.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client67308.PaylistActivity;

public final class PaylistDismissListener implements DialogInterface.OnClickListener {
	private PaylistActivity activity;

	public PaylistDismissListener(PaylistActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.setResult(activity.actionItem.uiControl);
		activity.finish();
	}
}
