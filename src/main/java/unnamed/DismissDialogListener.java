/*
 * Closes the dialog on any button press; the evaluation view passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client67308.view.WeShopEvaluationView;

public final class DismissDialogListener implements
		DialogInterface.OnClickListener {
	public DismissDialogListener(WeShopEvaluationView view) {
		super();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
