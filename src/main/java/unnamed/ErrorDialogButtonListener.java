package unnamed;

import android.content.DialogInterface;

/** The error dialog's button: it only closes, and the form stays for another try. */
final class ErrorDialogButtonListener implements DialogInterface.OnClickListener {
	ErrorDialogButtonListener(ErrorDialogRunnable owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
