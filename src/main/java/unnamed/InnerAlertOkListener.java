package unnamed;

import android.content.DialogInterface;

/** The OK button of a page's alert: the dialog closes. */
final class InnerAlertOkListener implements DialogInterface.OnClickListener {
	InnerAlertOkListener(InnerChromeClient client) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
