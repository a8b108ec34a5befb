package unnamed;

import android.content.DialogInterface;

/** Stays in the app: the exit dialog closes. */
final class ExitCancelListener implements DialogInterface.OnClickListener {
	ExitCancelListener(HtmlDragTouchListener host) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
