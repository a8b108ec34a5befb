package unnamed;

import android.content.DialogInterface;

/** The cancel button of a download question: it only closes the dialog. */
final class DownloadCancelListener implements DialogInterface.OnClickListener {

	DownloadCancelListener(ModulePageDownloadListener listener) {
	}

	DownloadCancelListener(DownloadStartListener listener) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
