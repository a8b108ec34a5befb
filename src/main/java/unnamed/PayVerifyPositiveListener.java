/*
 * A retry button: it closes its dialog and runs a new PayTask for the same activity and its action
 * item, with 2 as the last argument.
 */
package unnamed;

import android.content.DialogInterface;

/** Tries the payment with the plugin again. */
final class PayVerifyPositiveListener implements DialogInterface.OnClickListener {
	private PayTask task;

	PayVerifyPositiveListener(PayTask task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		new PayTask(task.activity, task.activity.actionItem, task.activity, 2).execute(new Object[0]);
	}
}
