package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.zhui.client67308.R;

/**
 * The "Loading..." dialog shown while an action loads. show and dismiss may be called from any
 * thread; the dialog itself lives on the main thread.
 */
public final class LoadingDialog extends ProgressDialog implements Runnable {

	private LoadingDialog(Context context) {
		super(context);
	}

	@Override
	public void show() {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			super.show();
		} else {
			new Handler(Looper.getMainLooper()).post(this);
		}
	}

	/** Shows the dialog on the main thread. */
	public void run() {
		show();
	}

	public static LoadingDialog create(Context context) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setMessage(context.getString(R.string.home_loading));
		dialog.setCancelable(false);
		return dialog;
	}
}
