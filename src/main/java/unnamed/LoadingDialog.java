package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.zhui.client67308.R;

/** The "Loading..." dialog shown while an action loads. dismiss may be called from any thread. */
public final class LoadingDialog extends ProgressDialog {

	private LoadingDialog(Context context) {
		super(context);
	}

	public static LoadingDialog create(Context context) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setMessage(context.getString(R.string.home_loading));
		dialog.setCancelable(false);
		return dialog;
	}
}
