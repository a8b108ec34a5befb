package unnamed;

import android.content.DialogInterface;

/** The dialog's cancel button: it only closes the dialog. */
final class NavCancelListener implements DialogInterface.OnClickListener {
	NavCancelListener(LogoutClickListener parent) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
