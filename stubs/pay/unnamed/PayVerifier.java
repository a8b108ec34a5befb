/*
 * Stand-in for the pay plugin (type 2): it is not installed, so starting a payment fails with -1,
 * and the app offers to try again.
 */
package unnamed;

import android.app.Activity;

public final class PayVerifier {

	public static int startPay(Activity activity, String spId, String sysProvider, String orderId,
			String mode) {
		return -1;
	}
}
