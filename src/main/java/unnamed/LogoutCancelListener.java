package unnamed;

import android.content.DialogInterface;

/** The dialog's cancel button: it only closes the dialog. */
final class LogoutCancelListener implements DialogInterface.OnClickListener {
	LogoutCancelListener(LogoutClickListener parent) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
