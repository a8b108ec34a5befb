package unnamed;

import android.content.DialogInterface;

/** Gives up the payment with the plugin; the pay list stays. */
final class PayVerifyNegativeListener implements DialogInterface.OnClickListener {
	PayVerifyNegativeListener(PayTask task) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
