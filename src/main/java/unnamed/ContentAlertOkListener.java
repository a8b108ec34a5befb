package unnamed;

import android.content.DialogInterface;

/** The OK button of a content page's alert: the dialog closes. */
final class ContentAlertOkListener implements DialogInterface.OnClickListener {
	ContentAlertOkListener(ContentChromeClient client) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
