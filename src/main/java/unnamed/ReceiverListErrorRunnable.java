/*
 * Shows a warning dialog with the load error message and one neutral button. That button is wired
 * to a ReceiverListRetryListener for the same loader. It builds a dialog, so it must run on the UI
 * thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.WeShopReceiverAddressMgtView;

/** Shows why the address list did not load, on the UI thread, with a retry. */
final class ReceiverListErrorRunnable implements Runnable {
	private ReceiverListLoader loader;
	private WeShopReceiverAddressMgtView view;
	private String message;

	ReceiverListErrorRunnable(ReceiverListLoader loader, WeShopReceiverAddressMgtView view,
			String message) {
		this.loader = loader;
		this.view = view;
		this.message = message;
	}

	public final void run() {
		new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(view))
				.setIcon(R.drawable.warn)
				.setTitle(R.string.string110)
				.setMessage(message)
				.setNeutralButton(R.string.string540, new ReceiverListRetryListener(loader)).show();
	}
}
