package unnamed;

import android.content.DialogInterface;

/** The OK button of an HTML-mode page's alert: the dialog closes. */
final class JsAlertCloseListener implements DialogInterface.OnClickListener {
	JsAlertCloseListener(HtmlChromeClient client) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
