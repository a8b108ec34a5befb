package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Shows a short toast, on the thread it is posted to. */
final class ToastRunnable implements Runnable {
	private Context context;
	private String message;

	ToastRunnable(Context context, String message) {
		this.context = context;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
