/*
 * Dialog button handler that closes the dialog and reruns the address list loader on a background
 * thread.
 */
package unnamed;

import android.content.DialogInterface;

/** Retry: loads the address list again. */
final class ReceiverListRetryListener implements DialogInterface.OnClickListener {
	private ReceiverListLoader loader;

	ReceiverListRetryListener(ReceiverListLoader loader) {
		this.loader = loader;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// A fresh Thread is made on each click, since a started Thread cannot be started again.
		new Thread(loader).start();
	}
}
