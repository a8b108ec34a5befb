/*
 * Stand-in for starting the pay client (type 1) on an order: its answer comes back to the handler
 * as a message of the given "what", as the client's would. It answers not paid (PayClient).
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

public final class PayQuery {

	public boolean query(String orderId, Handler handler, int what, Activity activity) {
		handler.sendMessage(handler.obtainMessage(what, PayClient.answer(orderId)));
		return true;
	}
}
