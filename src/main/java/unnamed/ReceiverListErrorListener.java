package unnamed;

import android.content.DialogInterface;

/** Retry: loads the address list again. */
final class ReceiverListErrorListener implements DialogInterface.OnClickListener {
	private ReceiverListLoader loader;

	ReceiverListErrorListener(ReceiverListLoader loader) {
		this.loader = loader;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		new Thread(loader).start();
	}
}
